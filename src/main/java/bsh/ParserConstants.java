/*
 * The operators' token codes.
 */
package bsh;

interface ParserConstants {
    /**
     * Primitive and the tests switch on these codes, so each must stay distinct, since duplicate
     * case constants would not compile.
     */
    int INSTANCEOF = 40, EQ = 98, NE = 101, BOOL_OR = 102, BOOL_AND = 103, PLUS = 106,
        MINUS = 107, STAR = 108, SLASH = 109, MOD = 110, LT = 111, GT = 112, LE = 113, GE = 114,
        BIT_AND = 115, BIT_OR = 116, XOR = 117, LSHIFT = 118, RSIGNEDSHIFT = 119, RUNSIGNEDSHIFT = 120;
}
