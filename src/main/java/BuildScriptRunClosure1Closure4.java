import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class BuildScriptRunClosure1Closure4 extends Closure implements GeneratedClosure, ScriptOrigin {

    private static final String originalClassName =
            "_BuildScript_$_run_closure1$_closure4";
    private static final String contentHash =
            "e8457d3559db4259aec1c3754e0bbe56";
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference<CallSiteArray> callSiteArray;

    @Override
    public String getOriginalClassName() {
        return originalClassName;
    }

    @Override
    public String getContentHash() {
        return contentHash;
    }

    public BuildScriptRunClosure1Closure4(Object ___outerInstance, Object ___thisObject) {
        super(___outerInstance, ___thisObject);

        getCallSiteArray();
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] callSites = getCallSiteArray();
        callSites[0].callCurrent(this,new GStringImpl(new Object[]{
                callSites[1].callGroovyObjectGetProperty(this)
        }, new String[]{"org.grails:grails-gradle-plugin:", ""}));
        return callSites[2].callCurrent(this,new GStringImpl(new Object[]{
                callSites[3].callGroovyObjectGetProperty(this)
        }, new String[]{"com.bertramlabs.plugins:asset-pipeline-gradle:", ""}));

    }

    @Generated
    public Object doCall() throws Throwable {
        getCallSiteArray();
        return doCall(null);
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != BuildScriptRunClosure1Closure4.class) {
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
        references[0] = "classpath";
        references[1] = "grailsGradlePluginVersion";
        references[2] = "classpath";
        references[3] = "assetPluginVersion";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[4];
        createCallSiteArrayNames(names);
        return new CallSiteArray(BuildScriptRunClosure1Closure4.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSite[] result;
        CallSiteArray array;
        SoftReference<CallSiteArray> reference = BuildScriptRunClosure1Closure4.callSiteArray;
        if (reference != null && (array = reference.get()) != null) {
            result = array.array;
        }
        else {
            array = instrumentedCallSiteArray();
            BuildScriptRunClosure1Closure4.callSiteArray = new SoftReference<CallSiteArray>(array);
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
