/*
 * Reports the result of a shake: either credits won or none. The huodejifen value picks the case:
 * 1 means credits and 2 means none, and any other value leaves texts, visibility and animations
 * untouched. Callers set texts and visibility with setCreditsText, then call initIvAnimation. It
 * scales the matching icon, and when that ends it fades the texts in through showTvAnimation.
 */
package author.pelnevan.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import author.pelnevan.R;

/**
 * 摇一摇中摇到积分弹出的Dialog
 */
public class ShakeCreditsDialog extends Dialog {

	ImageView iv_jifen, iv_wujifen;
	TextView tv_gongxi, tv_jifen;
	View creditsView;
	AnimatorSet ivAnimationSet;
	AnimatorSet tvAnimationSet;

	public ShakeCreditsDialog(Context context) {
		super(context, 2131362111);
		creditsView = View.inflate(context, R.layout.activity_main_credits_dialog, null);
		tv_gongxi = (TextView) creditsView.findViewById(R.id.tv_gongxi);
		tv_jifen = (TextView) creditsView.findViewById(R.id.tv_jifen);
		iv_jifen = (ImageView) creditsView.findViewById(R.id.iv_jifen);
		iv_wujifen = (ImageView) creditsView.findViewById(R.id.iv_wujifen);
		setContentView(creditsView);
	}

	//调用该方法时，Dialog内部执行动画
	final void showTvAnimation(final int huodejifen) {
		//如果是摇到积分
		if (huodejifen == 1) {
			tvAnimationSet = new AnimatorSet();
			ObjectAnimator anim = ObjectAnimator.ofFloat(tv_gongxi, "alpha", 0f, 1f);
			ObjectAnimator anim1 = ObjectAnimator.ofFloat(tv_jifen, "alpha", 0f, 1f);
			tvAnimationSet.playSequentially(anim, anim1);
			// setDuration on the set applies to each child, so the two fades run 1000 ms each,
			// about 2000 ms in all.
			tvAnimationSet.setDuration(1000).start();
		} else if (huodejifen == 2) {
			//如果是摇到无积分
			ObjectAnimator anim = ObjectAnimator.ofFloat(tv_gongxi, "alpha", 0f, 1f);
			anim.setDuration(1000).start();
		}
	}

	//图标缩放动画结束后再执行文字动画
	public void initIvAnimation(final int huodejifen) {
		ivAnimationSet = new AnimatorSet();
		// Each icon grows from 0 past 1.7 and settles back at 1, so it overshoots before reaching
		// normal size.
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(iv_jifen, "scaleX", 0f, 1.7f, 1f);
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(iv_jifen, "scaleY", 0f, 1.7f, 1f);
		ObjectAnimator anim5 = ObjectAnimator.ofFloat(iv_wujifen, "scaleX", 0f, 1.7f, 1f);
		ObjectAnimator anim6 = ObjectAnimator.ofFloat(iv_wujifen, "scaleY", 0f, 1.7f, 1f);

		// Only the icon made visible by setCreditsText is animated; for values other than 1 or 2
		// no animator is added to the set.
		if (huodejifen == 1) {
			ivAnimationSet.playTogether(anim1, anim2);
		} else if (huodejifen == 2) {
			ivAnimationSet.playTogether(anim5, anim6);
		}

		ivAnimationSet.setDuration(1000).start();

		// The end callback chains the text fade, so the texts appear only after the icon has
		// settled.
		ivAnimationSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				showTvAnimation(huodejifen);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
	}

	/**
	 * The listener goes on the whole content view, so a tap anywhere in the dialog triggers it.
	 */
	public void setClickListener(View.OnClickListener listener) {
		creditsView.setOnClickListener(listener);
	}

	/**
	 * For 1, shows the credits icon and the amount text, e.g. value "5" gives "获得5积分"; for 2,
	 * hides the amount and credits icon and shows the no-credits icon instead.
	 */
	public void setCreditsText(String value, int huodejifen) {
		if (huodejifen == 1) {
			tv_gongxi.setText("恭喜您");
			tv_jifen.setText("获得" + value + "积分");
			//设置为可见
			tv_jifen.setVisibility(View.VISIBLE);
			iv_jifen.setVisibility(View.VISIBLE);
			iv_wujifen.setVisibility(View.GONE);
		} else if (huodejifen == 2) {
			tv_gongxi.setText("请明天再来摇");
			tv_jifen.setVisibility(View.GONE);
			iv_jifen.setVisibility(View.GONE);
			iv_wujifen.setVisibility(View.VISIBLE);
		}
	}
}
