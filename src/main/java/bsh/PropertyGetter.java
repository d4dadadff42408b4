/*
 * Lets an object answer named property lookups using the current call stack and interpreter.
 */
package bsh;

public interface PropertyGetter {

    public Object getProperty (String propertyName, CallStack callstack, Interpreter it)
        throws UtilEvalError;

}
