/*
 * Runs a project script body as two dynamic Groovy calls: run() calls "buildscript" with one
 * closure, then "plugins" with an integer and a second closure, returning the latter's result.
 * Both calls go through a per-class call-site array built lazily from two names, passed through
 * Gradle's instrumentation and held behind a static soft reference. The constructor fills this
 * cache ahead of run(), and getCallSiteArray rebuilds it if it has been cleared.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {

    private static final String originalClassName =
            "_BuildScript_";
    private static final String contentHash =
            "70e66750e4346d12ab7587ccfa524a6d";
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    /**
     * Soft, so the call sites can be reclaimed under memory pressure; every access goes through
     * getCallSiteArray, which rebuilds them when needed.
     */
    private static SoftReference<CallSiteArray> callSiteArray;

    @Override
    public String getOriginalClassName() {
        return originalClassName;
    }

    @Override
    public String getContentHash() {
        return contentHash;
    }

    public BuildScript() {
        super();

        getCallSiteArray();
    }

    @Override
    public Object run() {
        CallSite[] callSites = getCallSiteArray();

        try {
            callSites[0].callCurrent(this,new BuildScriptRunClosure1(this, this));
            // Index 1 resolves to "plugins" because of the name order in createCallSiteArrayNames.
            return callSites[1].callCurrent(this,Integer.valueOf(12),new BuildScriptRunClosure2(this, this));
        } catch (Throwable t) {
            // run() declares no checked exceptions, so any Throwable from the dynamic calls goes
            // through Gradle's unchecked helper.
            throw UncheckedException.throwAsUncheckedException(t);
        }

    }

    protected MetaClass $getStaticMetaClass() {
        // Subclass instances get a freshly initialised metaclass; only exact BuildScript instances
        // use the cached class info.
        if (this.getClass() != BuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {

            ClassInfo localClassInfo = staticClassInfo;
            if (localClassInfo == null) {
                localClassInfo = staticClassInfo = ClassInfo.getClassInfo(this.getClass());
            }
            return localClassInfo.getMetaClass();
        }
    }

    private static void createCallSiteArrayNames(String[] references) {
        references[0] = "buildscript";
        references[1] = "plugins";
    }

    private static CallSiteArray createCallSiteArray() {
        // Length must equal the number of names assigned, and each index must match its use in
        // run().
        String[] names = new String[2];
        createCallSiteArrayNames(names);
        return new CallSiteArray(BuildScript.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSite[] result;
        CallSiteArray array;
        SoftReference<CallSiteArray> reference = BuildScript.callSiteArray;
        // Reads the static field once, so the null check and get() see the same reference.
        if (reference != null && (array = reference.get()) != null) {
            result = array.array;
        }
        else {
            array = instrumentedCallSiteArray();
            BuildScript.callSiteArray = new SoftReference<CallSiteArray>(array);
            result = array.array;
        }
        return result;
    }

    /**
     * Returns call array with instrumented call sites.
     */
    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}
