/*
 * A contract for mapping values to string type ids and back to Jackson JavaType instances. It also
 * describes the known ids and names the id mechanism.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;
import com.fasterxml.jackson.databind.DatabindContext;

public interface TypeIdResolver
{
    void init();

    String idFromValue(Object value);

    String idFromValueAndType(Class type, Object value);

    JavaType typeFromId(DatabindContext context, String id) throws IOException;

    String getDescForKnownTypeIds();

    String getIdMechanism();
}
