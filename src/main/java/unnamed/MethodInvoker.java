/*
 * Holds a reflective Method with its receiver; invokeFor checks the requested Class, passes it as
 * the only argument, and casts the result unchecked.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodInvoker extends ErrorCodes
{
	public final Method method;
	public final Object receiver;

	public MethodInvoker(Method method, Object receiver) {
		super();
		this.method = method;
		this.receiver = receiver;
	}

	@Override
	public final <T> T invokeFor(Class<T> cls) throws Exception {
		ErrorCodes.check(cls);
		Object result = method.invoke(receiver, cls);
		return (T)result;
	}
}
