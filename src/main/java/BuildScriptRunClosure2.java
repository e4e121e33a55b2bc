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

public final class BuildScriptRunClosure2 extends Closure implements GeneratedClosure, ScriptOrigin {

    private static final String originalClassName =
            "_BuildScript_$_run_closure2";
    private static final String contentHash =
            "26d4d1cdf01c1f4dc7b980dcca916509";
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

    public BuildScriptRunClosure2(Object ___outerInstance, Object ___thisObject) {
        super(___outerInstance, ___thisObject);

        getCallSiteArray();
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] callSites = getCallSiteArray();
        return callSites[0].call(callSites[1].callCurrent(this,"org.springframework.boot",Integer.valueOf(13)),new GStringImpl(new Object[]{
                callSites[2].callGroovyObjectGetProperty(this)
        }, new String[]{"", ""}));

    }

    @Generated
    public Object doCall() throws Throwable {
        getCallSiteArray();
        return doCall(null);
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != BuildScriptRunClosure2.class) {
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
        references[0] = "version";
        references[1] = "id";
        references[2] = "springBootVersion";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[3];
        createCallSiteArrayNames(names);
        return new CallSiteArray(BuildScriptRunClosure2.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSite[] result;
        CallSiteArray array;
        SoftReference<CallSiteArray> reference = BuildScriptRunClosure2.callSiteArray;
        if (reference != null && (array = reference.get()) != null) {
            result = array.array;
        }
        else {
            array = instrumentedCallSiteArray();
            BuildScriptRunClosure2.callSiteArray = new SoftReference<CallSiteArray>(array);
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
