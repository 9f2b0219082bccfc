/*
 * Base adapter for product lists that share one row layout. getView first offers the row to
 * customGetView. If that returns null, it inflates or reuses an item_product row and caches the
 * row's views in a ProductViewHolder stored as the view tag. It then blanks the text fields,
 * restores the title size and hands the row to the subclass's getViewHolder. setViewHolder fills
 * the fields from a product list for subclasses to call, then runs setQGF and setColorStyle, so
 * label and colour rules are applied after the values. ProductStyle chooses between the two colour
 * schemes.
 */
package author.pelnevan.controller.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.R;
import author.pelnevan.controller.dialog.ProductStatusIcons;
import author.pelnevan.controller.util.FontHelper;
import author.pelnevan.controller.util.NumberFormatUtil;
import author.pelnevan.controller.util.UmengConfigHelper;
import author.pelnevan.model.entity.product.detels.product;
import author.pelnevan.view.AutoResizeTextView;

import java.text.DecimalFormat;
import java.util.List;

/**
 *  带有 ProductViewHolder 的Adapter基类
 */
public abstract class ProductAdapterBase extends BaseAdapter {
    /**
     * Title text size in pixels, read from a freshly inflated title view and used to put every
     * reused title back to that size. One value is shared by all rows and is overwritten at each
     * inflation.
     */
    float textSize = 16f;
    SpannableStringBuilder spannableBuilder = null;
    public Context context;
    ProductStyle style;

    public ProductAdapterBase(Context context, ProductStyle style) {
        this.context = context;
        this.style = style;
    }

    /**
     * Hook for subclasses: returning a non-null view makes getView return it unchanged and skip
     * the holder-based row entirely.
     */
    protected View customGetView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public Context getCon() {
        return this.context;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View resultView = customGetView(position, convertView, parent);
        if (resultView == null) {

            resultView = convertView;
            final ProductViewHolder holder;
            if (convertView == null) {
                holder = new ProductViewHolder(this);
                resultView = LayoutInflater.from(this.context).inflate(R.layout.item_product, null);
                holder.container =  resultView.findViewById(R.id.item_background);
                holder.title = (AutoResizeTextView) resultView.findViewById(R.id.item_product_title);
                holder.subtitleView = (TextView) resultView.findViewById(R.id.item_product_action);
                holder.rateView = (TextView) resultView
                        .findViewById(R.id.item_product_financing_rate);
                holder.periodView = (TextView) resultView
                        .findViewById(R.id.item_product_financing_period);
                holder.tagView = (TextView) resultView.findViewById(R.id.item_product_tag);
                holder.image = (ImageView) resultView.findViewById(R.id.item_product_img);
                holder.extraView = (TextView) resultView
                        .findViewById(R.id.item_product_extra_info);
                holder.infoView = (TextView) resultView.findViewById(R.id.item_product_info);
                holder.footerTitle = (AutoResizeTextView) resultView.findViewById(R.id.item_product_footer_title);
                //设置字体
                Typeface font= FontHelper.getFont(context);
                holder.tagView.setTypeface(font);
                holder.subtitleView.setTypeface(font);
                holder.rateView.setTypeface(font);
                holder.periodView.setTypeface(font);
                holder.title.setTypeface(font);
                holder.footerTitle.setTypeface(font);
                // If reading the size fails, the previous value is kept, which starts at 16f.
                try {
                    textSize=holder.title.getTextSize();
                }catch (Exception ex){

                }
                resultView.setTag(holder);

            } else {
                // 获取对应的ViewHolder实例
                holder = (ProductViewHolder) resultView.getTag();
            }
            // 进行对象重用的时候，将画面上的内容还原。
            holder.title.setText("");
            //还原title字号
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            holder.subtitleView.setText("");
            holder.rateView.setText("");
            holder.periodView.setText("");
            holder.tagView.setText("");
            // The subclass binds the row only after the reset above, so any text view it leaves
            // unset shows blank rather than a previous row's value.
            getViewHolder(context, position, resultView, parent, holder);
        }
        return resultView;
    }

    //界面显示
    protected abstract void getViewHolder(Context context, int position, View convertView, ViewGroup parent,
                                          ProductViewHolder holder);

    //款式设置
    public void setColorStyle(ProductViewHolder holder, int position, List<product> model, ProductStyle style) {

        // The styles differ only in colours. Black uses white for all five text views. Red uses
        // white_main for four of them and black_main for the title. Both styles switch the image
        // to an activity background when the product has activities.
        switch (style) {
            case Type_black:
                holder.tagView.setTextColor(context.getResources().getColor(R.color.white));
                holder.rateView.setTextColor(context.getResources().getColor(R.color.white));
                holder.title.setTextColor(context.getResources().getColor(R.color.white));
                holder.subtitleView.setTextColor(context.getResources().getColor(R.color.white));
                holder.periodView.setTextColor(context.getResources().getColor(R.color.white));
                try {
                    // A missing list or an out-of-range position is caught here, and the image is
                    // left as it was.
                    if (model.get(position).getActivitys() != null) {
                        holder.image.setImageResource(R.drawable.activity_bg);
                    }
                } catch (Exception e) {
                }
                break;
            case Type_red:
                holder.tagView.setTextColor(context.getResources().getColor(R.color.white_main));
                holder.rateView.setTextColor(context.getResources().getColor(R.color.white_main));
                holder.title.setTextColor(context.getResources().getColor(R.color.black_main));
                holder.subtitleView.setTextColor(context.getResources().getColor(R.color.white_main));
                holder.periodView.setTextColor(context.getResources().getColor(R.color.white_main));

                try {
                    if (model.get(position).getActivitys() != null) {
                        holder.image.setImageResource(R.drawable.activity_bg_white);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        //onefundnation 渠道使用蓝色字体
        try {
            // Runs after the style switch, so it overrides the tag colour. Prefixing "" turns a
            // null channel or category into "null", which matches neither value.
            if (("" + model.get(position).getChannel()).equals("hejia_onefundnation")) {
                holder.tagView.setTextColor(0xff2ca8ff);
            } else if (("" + model.get(position).getCategory()).equals("CURRENT")) {
                //活期理财字体颜色
                holder.tagView.setTextColor(context.getResources().getColor(R.color.white_main));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //活期标签设置
    public void setQGF(product model, ProductViewHolder holder) {
        try {
            // For CURRENT products this icon call passes true. setViewHolder has already made its
            // own call with false, so this call runs last.
            if (("" + model.getCategory()).equals("CURRENT")) {
                ProductStatusIcons.control(model, holder.image, null, true);
                // The label pairs "最长期限"/"最高年利率" and "理财期限"/"约定年利率" follow the same CURRENT test
                // that setViewHolder uses to choose between max rate and interest rate.
                holder.extraView.setText("最长期限");
                holder.infoView.setText("最高年利率");
            } else {
                holder.extraView.setText("理财期限");
                holder.infoView.setText("约定年利率");
            }
        } catch (Exception e) {
            // nothing to do
        }
    }

    //每个item内容设置
    protected void setViewHolder(Context context, int position, View convertView, ViewGroup parent,
                                 ProductViewHolder holder, List<product> models, View.OnClickListener listener) {
        // Each field below is set in its own try block, so one missing or unparsable value leaves
        // only that view blank.
        try {
            holder.title.setText(models.get(position).getName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //年利率
        try {
            DecimalFormat df = new DecimalFormat("#.00");
            // CURRENT products show their max rate and others their interest rate. The stored
            // fraction is scaled to a percent: for example, "0.0825" becomes 8.25 and is shown as
            // "8.25%".
            double d;
            String categoy = "" + models.get(position).getCategory();
            if (categoy.equals("CURRENT")) {
                d = Double.parseDouble(models.get(position).getMaxRate()) * 100d;
            } else {
                d = Double.parseDouble(models.get(position).getInterestRate()) * 100d;
            }
            holder.subtitleView.setText(df.format(d) + "%");
        } catch (Exception e) {
        }
        // rateView shows the product term here, not a rate.
        try {
            //期限
            holder.rateView.setText("" + models.get(position).getTerm());
        } catch (Exception e) {
        }
        // periodView shows the minimum amount, parsed as a double and cut to an int, so "1000.00"
        // shows "1000".
        try {
            //起投金额
            holder.periodView.setText("" + (int) Double.parseDouble(models.get(position).getMinAmount()));
        } catch (Exception e) {
        }
        // The hejia_onefundnation channel always shows the net_asset_value tag. Otherwise a bonus
        // rate is shown as "+rate%" only when it is present. For example, "0.005" scales to 0.5
        // and is formatted as "0.50000" before NumberFormatUtil.formatBonusRate handles it.
        try {
            //特殊标签约束
            if ("hejia_onefundnation".equals(models.get(position).getChannel())) {
                holder.tagView.setText(context.getResources().getString(R.string.net_asset_value));
                holder.tagView.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(models.get(position).getBonusRate())) {
                    DecimalFormat df = new DecimalFormat("######0.00000");
                    double bonusRate = Double.parseDouble(models.get(position).getBonusRate()) * 100;
                    String tag = "+" + NumberFormatUtil.formatBonusRate(df.format(bonusRate)) + "%";
                    holder.tagView.setText(tag);
                    // A zero bonus still gets its text set, but the tag is hidden.
                    if (bonusRate == 0) {
                        holder.tagView.setVisibility(View.GONE);
                    } else {
                        holder.tagView.setVisibility(View.VISIBLE);
                    }

                } else {
                    holder.tagView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
        //保障信息
        String text = new UmengConfigHelper().get(getCon(), "InsuranceInfo", getCon().getResources().getString(R.string.insurance_info));
        // This line and the calls after it are outside any try block, so an invalid position
        // throws here rather than being skipped.
        holder.footerTitle.setText(text);
        //产品标签图标处理
        ProductStatusIcons.control(models.get(position), holder.image, models.get(position).getRookie(), false);
        //活期周期描述
        setQGF(models.get(position), holder);
        //款式控制
        setColorStyle(holder, position, models, style);
        // The click listener is attached last, after all values and styles, and it replaces
        // whatever listener the reused row had.
        convertView.setOnClickListener(listener);
    }

    /**
     * 扩展、ProductViewHolder绑定adapter控制界面显示
     */
    public enum ProductStyle {
        /**
         * toString returns the numeric code, "0" for Type_black and "1" for Type_red, not the
         * constant name.
         */
        Type_black(0), Type_red(1);
        private int type;

        ProductStyle(int value) {
             this.type = value;
        }

        public String toString() {
            return String.valueOf(this.type);
        }

    }

}
