/*
 * Evaluates a binary operator node, choosing the operation by the kind code. The left child is
 * always evaluated first. The instanceof test and the short-circuit logical forms can return
 * before the right child is evaluated. When both operands are primitive values or wrappers, the
 * work goes to Primitive.binaryOperation. Other pairs, and two wrappers compared for equality, are
 * handled here by reference or string equality or by string concatenation, and otherwise yield
 * Primitive.NULL.
 */
package bsh;

class BSHBinaryExpression extends SimpleNode implements ParserConstants {
    BSHBinaryExpression(int id) { super(id); }

    /**
     * Operator token code; one of the ParserConstants.
     */
    public int kind;

    public Object eval( CallStack callstack, Interpreter interpreter ) throws EvalError {
        Object lhs = ((SimpleNode)jjtGetChild(0)).eval(callstack, interpreter);

        // instanceof
        if (kind == INSTANCEOF) {
            // A null left operand yields false without resolving the type in the right child.
            if (lhs == Primitive.NULL)
                return new Primitive(false);

            Class rhs = ((BSHType)jjtGetChild(1)).getType(callstack, interpreter);
            // A primitive value counts as an instance only when the named type is the Primitive
            // class itself.
            if (lhs instanceof Primitive) {
                return new Primitive((Primitive.class).equals(rhs));
            }
            return new Primitive(Types.isJavaBaseAssignable(rhs, lhs.getClass()));
        }

        // short-circuit logical and
        if (kind == BOOL_AND) {
            Object localVal = lhs;
            // Unwraps a Primitive so a Boolean false stops early; a left value that is not a
            // boolean falls through and the right side is evaluated.
            if (isPrimitiveValue(lhs))
                localVal = ((Primitive)lhs).getValue();
            if (localVal instanceof Boolean && !((Boolean)localVal).booleanValue())
                return new Primitive(false);
        }
        // short-circuit logical or
        if (kind == BOOL_OR) {
            Object localVal = lhs;
            if (isPrimitiveValue(lhs))
                localVal = ((Primitive)lhs).getValue();
            if (localVal instanceof Boolean && ((Boolean)localVal).booleanValue())
                return new Primitive(true);
        }

        boolean isLhsWrapper = isWrapper(lhs);
        Object rhs = ((SimpleNode)jjtGetChild(1)).eval(callstack, interpreter);
        boolean isRhsWrapper = isWrapper(rhs);

        // For example, two Integer wrappers compared for equality fall into this branch and are
        // compared by reference, not by numeric value.
        if (!((isLhsWrapper || isPrimitiveValue(lhs)) && (isRhsWrapper || isPrimitiveValue(rhs))) ||
            (isLhsWrapper && isRhsWrapper && kind == EQ)) {
            switch (kind) {
                // ==
                case EQ:
                    if (lhs instanceof String) return new Primitive(lhs.equals(rhs));
                    else return new Primitive(lhs == rhs);
                // !=
                case NE:
                    if (lhs instanceof String) return new Primitive(!lhs.equals(rhs));
                    else return new Primitive(lhs != rhs);
                // + (string concatenation)
                case PLUS:
                    if (lhs instanceof String || rhs instanceof String) {
                        if (lhs == null || rhs == null) {
                            System.out.println();
                        }
                        // Both sides are joined through their toString results.
                        return lhs.toString() + rhs.toString();
                    }
                    break;
                default:
                    break;
            }
            // An operator with no handling here for object operands gives Primitive.NULL rather
            // than an error.
            return Primitive.NULL;
        }
        else
            try {
                return Primitive.binaryOperation(lhs, rhs, kind);
            } catch (UtilEvalError e) {
                // Ties the failure to this node and call stack.
                throw e.toEvalError( this, callstack );
            }
    }

	private boolean isPrimitiveValue(Object obj) {
		// VOID and NULL are Primitive instances but hold no operable value.
		return (obj instanceof Primitive && obj != Primitive.VOID && obj != Primitive.NULL);
	}
	
	private boolean isWrapper(Object obj) {
		return (obj instanceof Boolean || obj instanceof Character || obj instanceof Number);
    }
}
