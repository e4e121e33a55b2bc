/*
 * Checks what evaluating the project in a fresh temporary directory leaves in Gradle: the
 * repositories in order, the classpath versions taken from gradle.properties, the single plugin
 * request, and the error raised when a version property is missing. Each test writes its own
 * gradle.properties through evaluate.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import groovy.lang.MissingPropertyException;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.dsl.RepositoryHandler;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.initialization.dsl.ScriptHandler;
import org.gradle.plugin.management.internal.PluginRequestInternal;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RunBuildScriptTest {

    /**
     * JUnit injects a fresh, empty directory before each test.
     */
    @TempDir
    Path dir;

    private BuildScript evaluate(String properties) throws IOException {
        // This overwrites any earlier file, so the properties the script sees are exactly this
        // string.
        Files.writeString(dir.resolve("gradle.properties"), properties);
        return RunBuildScript.evaluate(dir.toFile());
    }

    private BuildScript evaluateAll() throws IOException {
        // Each value here reappears in an assertion: 5.3.0 and 3.4.7 as the classpath versions,
        // and 2.7.0 as the plugin request version.
        return evaluate("grailsGradlePluginVersion=5.3.0\nassetPluginVersion=3.4.7\nspringBootVersion=2.7.0\n");
    }

    @Test
    void addsMavenLocalAndTheGrailsRepository() throws IOException {
        RepositoryHandler repositories = evaluateAll().getScriptTarget().getBuildscript().getRepositories();
        List<String> names = new ArrayList<>();
        repositories.forEach(repository -> names.add(repository.getName()));
        // The order follows declaration order, and a maven repository given no name takes the
        // default name maven.
        assertEquals(List.of("MavenLocal", "maven"), names);
        assertEquals(URI.create("https://repo.grails.org/grails/core"),
                ((MavenArtifactRepository) repositories.getByName("maven")).getUrl());
    }

    @Test
    void putsBothPluginsOnTheClasspathAtThePropertyVersions() throws IOException {
        List<String> classpath = new ArrayList<>();
        ScriptHandler buildscript = evaluateAll().getScriptTarget().getBuildscript();
        for (Dependency dependency : buildscript.getConfigurations().getByName("classpath").getDependencies()) {
            classpath.add(dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
        }
        // Entries are joined as group:name:version, so 5.3.0 from gradle.properties ends up in the
        // first entry.
        assertEquals(List.of("org.grails:grails-gradle-plugin:5.3.0",
                "com.bertramlabs.plugins:asset-pipeline-gradle:3.4.7"), classpath);
    }

    @Test
    void requestsSpringBootAtItsVersionOnLine13() throws IOException {
        List<String> requests = new ArrayList<>();
        for (PluginRequestInternal request : evaluateAll().getPluginRequests()) {
            requests.add(request.getId() + " " + request.getVersion() + " " + request.getLineNumber());
        }
        // Exactly one request is expected, and 13 is the line of that request in the build script.
        assertEquals(List.of("org.springframework.boot 2.7.0 13"), requests);
    }

    @Test
    void failsNamingAMissingVersionProperty() {
        MissingPropertyException e = assertThrows(MissingPropertyException.class,
                () -> evaluate("assetPluginVersion=3.4.7\nspringBootVersion=2.7.0\n"));
        // With grailsGradlePluginVersion absent from gradle.properties, reading it fails, and the
        // exception must name that property.
        assertEquals("grailsGradlePluginVersion", e.getProperty());
        assertTrue(e.getMessage().contains("grailsGradlePluginVersion"));
    }
}
