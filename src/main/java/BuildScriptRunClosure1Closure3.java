import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class BuildScriptRunClosure1Closure3 extends Closure implements GeneratedClosure, ScriptOrigin {

    private static final String originalClassName =
            "_BuildScript_$_run_closure1$_closure3";
    private static final String contentHash =
            "a7f16669b01f03b0693b763b47365294";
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

    public BuildScriptRunClosure1Closure3(Object ___outerInstance, Object ___thisObject) {
        super(___outerInstance, ___thisObject);

        getCallSiteArray();
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] callSites = getCallSiteArray();
        callSites[0].callCurrent(this);
        return callSites[1].callCurrent(this,new BuildScriptRunClosure1Closure3Closure5(this, this.getThisObject()));

    }

    @Generated
    public Object doCall() throws Throwable {
        getCallSiteArray();
        return doCall(null);
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != BuildScriptRunClosure1Closure3.class) {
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
        references[0] = "mavenLocal";
        references[1] = "maven";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[2];
        createCallSiteArrayNames(names);
        return new CallSiteArray(BuildScriptRunClosure1Closure3.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSite[] result;
        CallSiteArray array;
        SoftReference<CallSiteArray> reference = BuildScriptRunClosure1Closure3.callSiteArray;
        if (reference != null && (array = reference.get()) != null) {
            result = array.array;
        }
        else {
            array = instrumentedCallSiteArray();
            BuildScriptRunClosure1Closure3.callSiteArray = new SoftReference<CallSiteArray>(array);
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
