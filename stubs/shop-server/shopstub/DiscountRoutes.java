// Stand-in for the shop's web service: the requests of the discount screens (see ShopServer).
package shopstub;

final class DiscountRoutes {

    static void register(ShopServer shop) {
    }
}
