package app.support;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null and equality checks that compiled code calls, handed to kotlin's Intrinsics.
 * The compiled code reaches them under several class names (K2.Q2_2, intrinsics.Checks,
 * support.Checks, app.support.Preconditions), each of which points here, and under each name's
 * own member names.
 */
public class KtHelpers {
    protected KtHelpers() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedProperty(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // The same checks under the member names that intrinsics.Checks' callers use.
    public static void checkParameterIsNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUpe(String name) {
        throwUninitializedProperty(name);
    }

    // The same checks under the short member names that K2.Q2_2's callers use.
    public static void g(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void d(Object value) {
        checkNotNull(value);
    }

    public static void f(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void y(String name) {
        throwUninitializedProperty(name);
    }

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }
}
