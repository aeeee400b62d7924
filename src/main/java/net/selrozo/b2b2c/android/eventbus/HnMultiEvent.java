/*
 * Declares no fields or methods, so only its type carries meaning.
 */
package net.selrozo.b2b2c.android.eventbus;

public class HnMultiEvent {
}
