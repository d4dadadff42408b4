/*
 * A test a job of the operator nodes, then the operators' rules and errors.
 */
package bsh;

import static bsh.Example.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class BSHBinaryExpressionTest implements ParserConstants {
    /**
     * Its eval throws, so the logical cases pass only if the right operand is never evaluated.
     */
    static final SimpleNode NO_VALUE = new SimpleNode(0);

    static SimpleNode node(Object v) {
        // A String becomes a type-name node, so strings on the right name types, while strings on
        // the left stay values.
        if (!(v instanceof String name)) return v instanceof SimpleNode n ? n : value(v);
        BSHType t = new BSHType(0);
        t.name = name;
        return t;
    }

    static void check(Object... cases) throws EvalError {
        // Cases come in fours: left value, operator, right operand, expected value.
        for (int i = 0; i < cases.length; i += 4) {
            // The result must be a Primitive, or the cast fails the test.
            Object v = binary(cases[i], (Integer) cases[i + 1], node(cases[i + 2])).eval(null, null);
            assertEquals(cases[i + 3], ((Primitive) v).getValue());
        }
    }

    static void fails(Object... cases) {
        for (int i = 0; i < cases.length; i += 4) {
            SimpleNode rhs = node(cases[i + 2]);
            BSHBinaryExpression e = binary(cases[i], (Integer) cases[i + 1], rhs);
            EvalError x = assertThrows(EvalError.class, () -> e.eval(null, null));
            // A failed type lookup is blamed on the BSHType node, and any other failure on the
            // expression node.
            assertSame(rhs instanceof BSHType ? rhs : e, x.node);
            assertTrue(x.getMessage().contains((String) cases[i + 3]));
        }
    }

    @Test public void instanceOf() throws EvalError {
        // Integer resolves through java.lang. A NULL left side gives false with no error, although
        // NoSuchType does not exist.
        check("s", INSTANCEOF, "java.lang.CharSequence", true, "s", INSTANCEOF, "Integer", false,
            Primitive.NULL, INSTANCEOF, "NoSuchType", false, new Primitive(1), INSTANCEOF, "bsh.Primitive", true,
            new Primitive(1), INSTANCEOF, "Object", false);
        fails("s", INSTANCEOF, "NoSuchType", "NoSuchType");
    }

    @Test public void logicalOperators() throws EvalError {
        // The first two cases pass only because false AND and true OR leave NO_VALUE unevaluated.
        check(false, BOOL_AND, NO_VALUE, false, new Primitive(true), BOOL_OR, NO_VALUE, true,
            true, BOOL_AND, new Primitive(false), false, false, BOOL_OR, true, true);
    }

    @Test public void objectEquality() throws EvalError {
        // Equal text in distinct Strings is expected to match, while two boxed 1000s are expected
        // to differ.
        check(new String("a"), EQ, value("a"), true, new Object(), NE, new Object(), true,
            1000, EQ, Integer.valueOf(1000), false);
    }

    @Test public void stringConcatenation() throws EvalError {
        // A String on either side concatenates, and a Primitive shows as its value, as in 2.5 and
        // "x" giving "2.5x".
        assertEquals("n=3", eval("n=", PLUS, new Primitive(3)));
        assertEquals("2.5x", eval(2.5, PLUS, "x"));
    }

    @Test public void otherOperatorsOnObjectsGiveNull() throws EvalError {
        // The shared NULL marker is checked by identity.
        assertSame(Primitive.NULL, eval("a", MINUS, "b"));
    }

    @Test public void primitiveOperators() throws EvalError {
        // 'a' LT 98 promotes the char to 97, which gives true. 0.0 EQ -0.0 is true and NaN GE 1 is
        // false, as IEEE comparison gives.
        check(new Primitive(3), PLUS, 4, 7, 7L, MINUS, 2, 5L, 5.0, SLASH, 2, 2.5, 1.5f, STAR, (short) 2, 3f,
            'a', LT, 98, true, Double.NaN, GE, 1, false,
            new Primitive(0.0), EQ, -0.0, true, Integer.MAX_VALUE, PLUS, 1, Integer.MIN_VALUE,
            -1, RUNSIGNEDSHIFT, 28, 15, 1L, LSHIFT, 40, 1L << 40, 12, BIT_AND, 7, 4,
            new Primitive(true), NE, false, true);
    }

    @Test public void primitiveOperatorErrors() {
        // Each fourth entry is a fragment of the expected message.
        fails(1, SLASH, 0, "zero", true, PLUS, 1, "apply", true, LT, false, "apply", 1.5, BIT_AND, 1, "apply",
            1, LSHIFT, 2.0, "apply");
    }

    @Test public void starEvaluatesToSharedObject() throws EvalError {
        // Separate nodes must give back one shared instance.
        assertSame(BSHStar.STAR, new BSHStar(0).eval(null, null));
    }

    @Test public void interfacesCanBeImplemented() throws UtilEvalError {
        // A lambda compiles only because the interface has a single abstract method.
        PropertyGetter getter = (name, callstack, it) -> name;
        assertEquals("p", getter.getProperty("p", null, null));
    }
}
