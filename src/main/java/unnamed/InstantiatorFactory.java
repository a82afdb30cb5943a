/*
 * Declares a hook that may replace the ValueInstantiator Jackson would otherwise use for a bean
 * type. The nested default implementation returns the instantiator it receives, unchanged.
 */
package unnamed;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;

public interface InstantiatorFactory {

    ValueInstantiator findValueInstantiator(
            DeserializationConfig config,
            BeanDescription beanDesc,
            ValueInstantiator instantiator
    );

    class DefaultInstantiatorFactory implements InstantiatorFactory {

        @Override
        public ValueInstantiator findValueInstantiator(DeserializationConfig config, BeanDescription beanDesc
                , ValueInstantiator instantiator) {
            return instantiator;
        }
    }
}
