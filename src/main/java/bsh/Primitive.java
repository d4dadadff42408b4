/*
 * A primitive value or the NULL or VOID marker, and the operators on primitives by Java's rules.
 */
package bsh;

public class Primitive implements ParserConstants {
    /**
     * Both markers wrap null, so only identity tells NULL from VOID.
     */
    public static final Primitive NULL = new Primitive(null), VOID = new Primitive(null);

    private final Object value;

    public Primitive(Object value) { this.value = value; }

    public Object getValue() { return value; }

    public String toString() { return String.valueOf(value); }

    public static Object binaryOperation(Object lhs, Object rhs, int kind) throws UtilEvalError {
        // A Primitive is unwrapped to its value, and any other argument is used as it is.
        Object l = lhs instanceof Primitive p ? p.value : lhs, r = rhs instanceof Primitive q ? q.value : rhs, v = null;
        if (l instanceof Boolean a && r instanceof Boolean b) {
            // For NE and XOR this is true when the two differ, so true NE false gives true.
            if (kind == EQ || kind == NE || kind == XOR) v = a.equals(b) == (kind == EQ);
            if (kind == BIT_AND || kind == BOOL_AND) v = a & b;
            if (kind == BIT_OR || kind == BOOL_OR) v = a | b;
        } else if (!(l instanceof Boolean || r instanceof Boolean)) {
            // char, byte and short promote to int; t is 0 for int, 1 long, 2 float, 3 double.
            Number a = l instanceof Character c ? (int) c : (Number) l, b = r instanceof Character c ? (int) c : (Number) r;
            // The wider side picks the arithmetic; 1.5f STAR (short) 2 gives rank 2, so float.
            int t = Math.max(rank(a), rank(b));
            if (t > 1) {
                // Float work is done in double and narrowed below, so 1.5f * 2 becomes 3.0 and
                // then Float 3.0.
                double x = t == 2 ? a.floatValue() : a.doubleValue(), y = t == 2 ? b.floatValue() : b.doubleValue();
                v = switch (kind) {
                    case PLUS -> x + y; case MINUS -> x - y; case STAR -> x * y; case SLASH -> x / y; case MOD -> x % y;
                    case LT -> x < y; case GT -> x > y; case LE -> x <= y; case GE -> x >= y; case EQ -> x == y; case NE -> x != y;
                    default -> null; };
                if (v instanceof Double d && t == 2) v = d.floatValue();
            } else {
                long x = a.longValue(), y = b.longValue();
                // Only integer division and remainder fail on zero; the float branch above yields
                // Infinity or NaN instead.
                if (y == 0 && (kind == SLASH || kind == MOD)) throw new UtilEvalError("Division by zero");
                // A shift takes its left side's type.
                v = switch (kind) {
                    case PLUS -> x + y; case MINUS -> x - y; case STAR -> x * y; case SLASH -> x / y; case MOD -> x % y;
                    case BIT_AND -> x & y; case BIT_OR -> x | y; case XOR -> x ^ y;
                    case LT -> x < y; case GT -> x > y; case LE -> x <= y; case GE -> x >= y; case EQ -> x == y; case NE -> x != y;
                    case LSHIFT -> (t = rank(a)) == 1 ? x << y : (int) x << y;
                    case RSIGNEDSHIFT -> (t = rank(a)) == 1 ? x >> y : (int) x >> y;
                    case RUNSIGNEDSHIFT -> (t = rank(a)) == 1 ? x >>> y : (int) x >>> y;
                    default -> null; };
                // Narrowing keeps int wraparound: MAX_VALUE + 1 is 2147483648 as a long, then
                // MIN_VALUE as an int.
                if (v instanceof Long n && t == 0) v = n.intValue();
            }
        }
        // v stays null when an operator is missing from its branch's switch, or when a Boolean
        // meets a number.
        if (v == null) throw new UtilEvalError("Operator " + kind + " does not apply to " + l + " and " + r);
        return new Primitive(v);
    }

    /**
     * Integer, Short, Byte and promoted chars all fall through to 0.
     */
    private static int rank(Number n) {
        return n instanceof Double ? 3 : n instanceof Float ? 2 : n instanceof Long ? 1 : 0;
    }
}
