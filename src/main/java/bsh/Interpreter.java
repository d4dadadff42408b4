/*
 * The interpreter that evaluation passes along.
 */
package bsh;

public class Interpreter {
}
