/*
 * Holds home screen data on top of BaseMsg: a competitiveProducts object, a banner list, a
 * new-message count, investment and interest ranking lists, and yesterday's interest as text. Each
 * setter stores its argument as given and each getter returns it, so lists are shared rather than
 * copied. toString joins every field into one readable line.
 */
package author.pelnevan.model.entity;

import author.pelnevan.model.entity.base.BaseMsg;
import author.pelnevan.model.entity.home.InterestRanking;
import author.pelnevan.model.entity.home.InvestRanking;

import java.util.List;

public class Home extends BaseMsg {

    /**
     * yesterdayInterest : 昨天的收益
     */
    competitiveProducts competitiveProducts;
    List<banner> bannerList;
    /**
     * This is an int, unlike the String newMessage in Assets, so it defaults to 0 when never set,
     * and 0 cannot be told apart from an explicit zero.
     */
    int newMessage;
    List<InvestRanking> investRanking;
    List<InterestRanking> interestRanking;
    String yesterdayInterest;


    public void setBannerList(List<banner> bannerList) {
        this.bannerList = bannerList;
    }


    public void setCompetitiveProducts(competitiveProducts competitiveProducts) {
        this.competitiveProducts = competitiveProducts;
    }

    public void setInterestRanking(List<InterestRanking> interestRanking) {
        this.interestRanking = interestRanking;
    }

    public void setInvestRanking(List<InvestRanking> investRanking) {
        this.investRanking = investRanking;
    }

    public void setNewMessage(int newMessage) {
        this.newMessage = newMessage;
    }

    public void setYesterdayInterest(String yesterdayInterest) {
        this.yesterdayInterest = yesterdayInterest;
    }


    public List<banner> getBannerList() {
        return bannerList;
    }

    public competitiveProducts getCompetitiveProducts() {
        return competitiveProducts;
    }

    public List<InterestRanking> getInterestRanking() {
        return interestRanking;
    }

    public List<InvestRanking> getInvestRanking() {
        return investRanking;
    }

    public int getNewMessage() {
        return newMessage;
    }

    public String getYesterdayInterest() {
        return yesterdayInterest;
    }

    /**
     * Lists print through their own toString, and only yesterdayInterest is wrapped in single
     * quotes; for example, an unset list prints as bannerList=null.
     */
    @Override
    public String toString() {
        return "Home{" +
                "competitiveProducts=" + competitiveProducts +
                ", bannerList=" + bannerList +
                ", newMessage=" + newMessage +
                ", investRanking=" + investRanking +
                ", interestRanking=" + interestRanking +
                ", yesterdayInterest='" + yesterdayInterest + '\'' +
                '}';
    }
}
