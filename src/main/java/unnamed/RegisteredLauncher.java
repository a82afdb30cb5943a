/*
 * A launcher bound to one key of a registry object. launch reads the Integer stored under the key
 * in the registry's field c. If one is present, it adds the key to field e and calls b with that
 * Integer, the contract and the input. If b throws, the key is removed from e again before the
 * exception is rethrown. A key with no Integer raises IllegalStateException.
 */
package unnamed;

import java.util.HashMap;

public final class RegisteredLauncher extends ResultLauncher<Object> {
    public final String key;
    public final androidx.activity.result.a registry;
    public final ResultContract contract;

    public RegisteredLauncher(androidx.activity.result.a registry, String key, ResultContract contract) {
        super();
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public void launch(Object obj) {
        androidx.activity.result.a registry = this.registry;
        HashMap hashMap = registry.c;
        String str = this.key;
        Integer intRC = (Integer) hashMap.get(str);
        if (intRC != null) {
            registry.e.add(str);
            try {
                registry.b(intRC, this.contract, obj);
                return;
            } catch (Exception e) {
                // Undoing the add keeps e from holding a key whose call to b failed.
                registry.e.remove(str);
                throw e;
            }
        }
        // This is reached only when c holds no Integer for the key, so nothing is added to e.
        throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + this.contract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
    }
}
