/*
 * Example: builds a few trees by hand, as a caller would, and prints their values.
 */
package bsh;

class Example implements ParserConstants {
    /**
     * The node ignores its call stack and interpreter and always returns v.
     */
    static SimpleNode value(Object v) {
        return new SimpleNode(0) { public Object eval(CallStack c, Interpreter i) { return v; } };
    }

    static BSHBinaryExpression binary(Object lhs, int kind, SimpleNode rhs) {
        BSHBinaryExpression e = new BSHBinaryExpression(0);
        e.kind = kind;
        // The left operand goes first, at child index 0.
        e.children.add(value(lhs));
        e.children.add(rhs);
        return e;
    }

    static Object eval(Object lhs, int kind, Object rhs) throws EvalError {
        // Unlike binary, rhs is wrapped as a value, so a String stays a string here and is not a
        // type name.
        return binary(lhs, kind, value(rhs)).eval(new CallStack(), new Interpreter());
    }

    public static void main(String[] args) throws EvalError {
        System.out.println(eval("n=", PLUS, new Primitive(3)));
        System.out.println(eval("a", EQ, "a"));
        // This prints true when both nodes give the shared instance.
        System.out.println(new BSHStar(0).eval(null, null) == BSHStar.STAR);
    }
}
