// Stand-in for the shop's web service: the requests of the tuangou screens (see ShopServer).
package shopstub;

final class TuangouRoutes {

    static void register(ShopServer shop) {
    }
}
