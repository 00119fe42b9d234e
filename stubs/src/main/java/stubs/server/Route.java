// Stand-in for the app's own HTTP server: the shape of one group of endpoints.
package stubs.server;

/**
 * A group of endpoints. It registers its paths with {@link Server#get}/{@link Server#post} and may
 * keep its own state in fields, since each server makes its own instance of every group.
 */
public interface Route {
    void register(Server server);
}
