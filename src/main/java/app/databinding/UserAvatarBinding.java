/*
 * Abstract binding base for a user tile with an avatar frame, a badge, a name, a role and a check
 * mark, plus a nullable UserEntity. It declares no setter and no abstract methods, so user is
 * written and read directly as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvario.mrzy.common_ui.login.entity.UserEntity;

public abstract class UserAvatarBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout avatarFrame;

	@NonNull
	public final AppCompatImageView badgeView;

	@NonNull
	public final AppCompatTextView nameView;

	@NonNull
	public final AppCompatTextView roleView;

	@NonNull
	public final AppCompatImageView checkView;

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * No setter here marks the binding dirty, so writing this field alone does not schedule a
	 * rebind.
	 */
	@Nullable
	public UserEntity user;

	public UserAvatarBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
	                            @NonNull AppCompatImageView avatarImg, @NonNull FrameLayout avatarFrame, @NonNull AppCompatImageView badge, @NonNull AppCompatImageView badgeView, @NonNull AppCompatTextView nameView, @NonNull AppCompatTextView roleView, @NonNull AppCompatImageView checkView, @NonNull AppCompatImageView achievement3, @NonNull ConstraintLayout rootLayout, @NonNull View journey) {
		// Six of the ten view arguments are stored; avatarImg, badge, achievement3 and journey get
		// no field.
		super(_bindingComponent, _root, _localFieldCount);
		this.avatarFrame = avatarFrame;
		this.badgeView = badgeView;
		this.nameView = nameView;
		this.roleView = roleView;
		this.checkView = checkView;
		this.rootLayout = rootLayout;
	}
}
