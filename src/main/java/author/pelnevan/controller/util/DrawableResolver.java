/*
 * Maps a product id string to a fixed int constant through a chain of exact string comparisons,
 * with one fallback constant for any id it does not recognise.
 */
package author.pelnevan.controller.util;

public class DrawableResolver {

    /**
     * Sixteen ids are recognised. Matching is exact, so "1020000" without its leading zero falls
     * through to the last constant. A null productId throws NullPointerException at the first
     * equals.
     */
    public static int getDrawable(String productId) {
        // The ids are tested in order, but since they are all different, the order does not change
        // the result. To add an id, nest one more conditional before the final default value.
        return productId.equals("01020000") ? 2130837694 : (
                productId.equals("01030000") ? 2130837700 : (
                        productId.equals("01040000") ? 2130837704 : (
                                productId.equals("01050000") ? 2130837699 : (
                                        productId.equals("03080000") ? 2130837703 : (
                                                productId.equals("03100000") ? 2130837702 : (
                                                        productId.equals("03030000") ? 2130837697 : (
                                                                productId.equals("03070000") ? 2130837701 : (
                                                                        productId.equals("03040000") ? 2130837698 : (
                                                                                productId.equals("03090000") ? 2130837695 : (
                                                                                        productId.equals("03020000") ? 2130837696 : (
                                                                                                productId.equals("01000000") ? 2130837904 : (
                                                                                                        productId.equals("64135810") ? 2130837761 : (
                                                                                                                productId.equals("03060000") ? 2130837760 : (
                                                                                                                        productId.equals("03050000") ? 2130837823 : (
                                                                                                                                productId.equals("03010000") ? 2130837801 : 2130837653)))))))))))))));
    }
}
