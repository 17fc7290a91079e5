// Stand-in for the shop's web service: the requests of the sales screens (see ShopServer).
package shopstub;

final class SalesRoutes {

    static void register(ShopServer shop) {
    }
}
