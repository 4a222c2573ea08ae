// Stand-in for Flutter's MethodCall, which no registry here serves.
package io.flutter.plugin.common;

public class MethodCall {
    public final String method;

    /**
     * Flutter's MethodCall also takes arguments.
     */
    public MethodCall(String method) {
        this.method = method;
    }
}
