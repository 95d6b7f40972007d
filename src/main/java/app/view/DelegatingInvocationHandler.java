package app.view;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {
    public final Object target;

    public DelegatingInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Look the method up again through the target's ClassLoader, since the proxied
        // Method may belong to a class loaded by a different loader.
        ClassLoader classLoader = target.getClass().getClassLoader();
        try {
            // Passing true runs the class's static initializers if this is its first load.
            Class<?> classInherited = Class.forName(method.getDeclaringClass().getName(),
                    true, classLoader);
            Method methodInherited = classInherited.getDeclaredMethod(method.getName(),
                    method.getParameterTypes());
            // A null args array is accepted for methods without parameters.
            return methodInherited.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrow the target's own exception so callers don't see InvocationTargetException.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Lookup and access failures become an unchecked exception naming the method.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
