// Stand-in for the shop's web service: the requests of the more screens (see ShopServer).
package shopstub;

final class MoreRoutes {

    static void register(ShopServer shop) {
    }
}
