/*
 * Holds small static helpers: one fills an OperationContext builder with credentials and
 * operation, API and service names, one joins a string, an int and a string, and one rescales a
 * value linearly. As a Transformer, apply ignores its input and always returns Boolean.TRUE.
 */
package unnamed;

import com.qingstor.sdk.common.OperationContext;
import com.qingstor.sdk.common.auth.Credentials;

public final class ContextUtils implements Transformer {
  public static OperationContext.OperationContextBuilder configureContext(
          OperationContext.OperationContextBuilder fluentGet, Credentials credentials,
          String operationName, String apiName, String serviceName) {
    return fluentGet
            .credentials(credentials)
            .operationName(operationName)
            .apiName(apiName)
            .serviceName(serviceName);
  }

  public static String joinWithIndex(String str, int i, String str2) {
    StringBuilder sb = new StringBuilder(str);
    // For example, ("item", 3, "_x") gives "item3_x".
    sb.append(i);
    sb.append(str2);
    return sb.toString();
  }

  @Override
  public Object apply(Object o) {
    Void v = (Void) o;
    return (Boolean.TRUE);
  }
    public static float scaleOffset(float f, float f2, float f3, float f4) {
        // Subtracts f2, scales by f3 and adds f4, so scaleOffset(5, 1, 2, 10) = (5 - 1) * 2 + 10 =
        // 18.
        return ((f - f2) * f3) + f4;
    }
}
