/*
 * Assignability of Java types.
 */
package bsh;

class Types {
    static boolean isJavaBaseAssignable(Class lhsType, Class rhsType) {
        return lhsType.isAssignableFrom(rhsType);
    }
}
