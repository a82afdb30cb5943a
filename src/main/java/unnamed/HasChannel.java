/*
 * A component that can expose its Channel through one getter.
 */
package unnamed;

public interface HasChannel extends Component {
    Channel getChannel();
}
