// Stand-in for the shop's web service: the requests of the user screens (see ShopServer).
package shopstub;

final class UserRoutes {

    static void register(ShopServer shop) {
    }
}
