/*
 * Stands in for Gradle's launcher, on Gradle's real runtime (gradle-api 8.5): it builds the
 * project for a directory, loads that directory's gradle.properties, runs BuildScript on it as
 * Gradle does, and prints what Gradle then holds.
 */
import java.io.File;
import java.util.Properties;

import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.UrlArtifactRepository;
import org.gradle.api.initialization.dsl.ScriptHandler;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.TextFileResourceLoader;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.gradle.plugin.management.internal.PluginRequestInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.gradle.util.internal.GUtil;

/**
 * Runs a Gradle build script against a test-fixture project, without a real Gradle launcher, and
 * prints what the script leaves behind. evaluate builds the project and copies the
 * gradle.properties entries into the project's extra properties so that the script can read them
 * by name. It then loads build.gradle and runs it. main reads the repositories, classpath
 * dependencies and plugin requests back from the returned script.
 */
public class RunBuildScript {

    public static void main(String[] args) {
        // With no argument the current working directory is used, and evaluate makes the path
        // absolute.
        BuildScript script = evaluate(new File(args.length > 0 ? args[0] : "."));
        ScriptHandler buildscript = script.getScriptTarget().getBuildscript();
        System.out.println("script: " + ScriptOriginUtil.getOriginClassIdentifier(script));
        for (ArtifactRepository repository : buildscript.getRepositories()) {
            // The cast holds for repositories that expose a URL, such as MavenLocal and plain
            // maven repositories, because these implement UrlArtifactRepository.
            System.out.println("repository: " + repository.getName() + " "
                    + ((UrlArtifactRepository) repository).getUrl());
        }
        for (Dependency dependency : buildscript.getConfigurations().getByName(ScriptHandler.CLASSPATH_CONFIGURATION).getDependencies()) {
            System.out.println("classpath: " + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
        }
        for (PluginRequestInternal request : script.getPluginRequests()) {
            System.out.println("plugin: " + request.getId() + " " + request.getVersion() + " (line " + request.getLineNumber() + ")");
        }
    }

    /** Builds the project for the directory, loads its gradle.properties and runs the script on it. */
    public static BuildScript evaluate(File projectDir) {
        // The path is made absolute so the project directory and the files resolved against it do
        // not depend on how the path was given.
        File dir = projectDir.getAbsoluteFile();
        ProjectInternal project = (ProjectInternal) ProjectBuilder.builder().withProjectDir(dir)
                .withGradleUserHomeDir(new File(System.getProperty("user.home"), ".gradle")).build();
        File propertiesFile = new File(dir, "gradle.properties");
        // A missing gradle.properties gives an empty set, so no extra properties are defined.
        Properties properties = propertiesFile.isFile() ? GUtil.loadProperties(propertiesFile) : new Properties();
        // The keys are set before the script runs so that the script can refer to them. For
        // example, grailsGradlePluginVersion=5.3.0 makes grailsGradlePluginVersion resolve to
        // 5.3.0.
        properties.forEach((name, value) -> project.getExtensions().getExtraProperties().set((String) name, value));
        BuildScript script = new BuildScript();
        TextFileResourceLoader loader = project.getServices().get(TextFileResourceLoader.class);
        script.setScriptSource(new TextResourceScriptSource(loader.loadFile("build file", new File(dir, "build.gradle"))));
        // The project and its service registry are handed to the script before run executes its
        // body.
        script.init(project, project.getServices());
        script.run();
        return script;
    }
}
