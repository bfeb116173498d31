package compat;

/** The platform implementation PayloadDispatcher(int) picks by SDK level; it has no members yet. */
public final class Api30Impl {
}
