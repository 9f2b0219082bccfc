/*
 * Wraps one Poster object together with the inherited errorMsg and status; the poster stays null
 * until set.
 */
package author.pelnevan.model.entity.poster;

import author.pelnevan.model.entity.base.BaseMsg;

public class PosterObj extends BaseMsg {
    Poster poster;

    public Poster getPoster() {
        return poster;
    }

    public void setPoster(Poster poster) {
        this.poster = poster;
    }
}
