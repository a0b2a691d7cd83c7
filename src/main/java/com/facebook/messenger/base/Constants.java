/*
 * Declares no members; being final, it cannot be subclassed.
 */
package com.facebook.messenger.base;

public final class Constants {
}
