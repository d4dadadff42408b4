/*
 * The call stack that evaluation passes along.
 */
package bsh;

public class CallStack {
}
