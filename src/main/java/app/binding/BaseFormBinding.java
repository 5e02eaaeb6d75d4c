/*
 * Abstract data-binding base for a form layout with two text inputs, a title text view, a divider
 * and three containers. A subclass constructor passes all of these in once, and they stay final.
 * The four variables (presenter, callback, checked, selected) are public fields, but their setters
 * are abstract, so the concrete subclass decides how setting each one marks the binding dirty and
 * requests a rebind. The accessor pairs below only alias view fields or route writes through those
 * abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.auth.AuthCode;
import app.login.LoginFragment;

/** 登录表单视图绑定 */
public abstract class BaseFormBinding extends ViewDataBinding {
	
	/**
	 * These are read back directly by the getters. They hold a value only if the subclass setter
	 * stores it here.
	 */
	public LoginFragment.LoginHandler presenter;
	public AuthCode callback;
	public Boolean checked;
	public Boolean selected;
	public final AppCompatEditText inputField;
	public final LinearLayoutCompat formLayout;
	public final ConstraintLayout contentContainer;
	public final ConstraintLayout footerLayout;
	public final AppCompatEditText textField;
	public final AppCompatTextView titleView;
	public final View dividerView;

	public BaseFormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText inputField, LinearLayoutCompat formLayout, ConstraintLayout contentContainer, ConstraintLayout footerLayout, AppCompatEditText textField, AppCompatTextView titleView, View dividerView) {
		super(bindingComponent, root, localFieldCount);
		this.inputField = inputField;
        this.formLayout = formLayout;
        this.contentContainer = contentContainer;
        this.footerLayout = footerLayout;
        this.textField = textField;
        this.titleView = titleView;
        this.dividerView = dividerView;
	}
	
	public abstract void setPresenter(LoginFragment.LoginHandler presenter);
	public abstract void setChecked(Boolean checked);
	public abstract void setCallback(AuthCode callback);
	public abstract void setSelected(Boolean selected);

	// The names LoginFragment reads these by.
	public AppCompatEditText getPhoneText() {
		return inputField;
	}

	public AppCompatEditText getCodeText() {
		return textField;
	}

	public AppCompatTextView getProtocolView() {
		return titleView;
	}

	public AuthCode getAuthCallback() {
		return callback;
	}

	/**
	 * The write goes through the abstract setCallback rather than the field, so the subclass's
	 * rebind logic runs. getAuthCallback then reads whatever that setter stored.
	 */
	public void setAuthCallback(AuthCode authCallback) {
		setCallback(authCallback);
	}

	public Boolean getAgreementChecked() {
		return checked;
	}

	/**
	 * Same routing as setAuthCallback: setChecked does the actual write.
	 */
	public void setAgreementChecked(Boolean agreementChecked) {
		setChecked(agreementChecked);
	}
	
}
