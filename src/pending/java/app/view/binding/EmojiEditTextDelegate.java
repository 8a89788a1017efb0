/*
 * Adds emoji handling to an EditText through an emoji helper: it reads the enable flag from style
 * attributes, switches processing on or off, and wraps input connections and key listeners. These
 * methods cast view to EditText and helper to EmojiEditTextHelper, which only the EditText
 * constructor sets up. getRoot casts view to FrameLayout, so it needs the other constructor.
 */
package app.view.binding;

import android.annotation.SuppressLint;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jetbrains.annotations.NotNull;

import app.ui.root.RootViewProvider;

import emoji.EmojiEditTextHelper;
import emoji.EmojiInputConnection;
import emoji.EmojiKeyListener;
import emoji.EmojiTextWatcher;

import res.styleables.StyleableAttributes;

import util.Preconditions;

public final class EmojiEditTextDelegate implements RootViewProvider {
	@NonNull
	public final View view;
	@NonNull
	public final Object helper;

	@SuppressLint("CustomViewStyleable")
	public void applyAttributes(@Nullable final AttributeSet attrs, final int defStyleAttr) {
		// Attributes are resolved against attrsButton with the given default style attribute and
		// no default style resource.
		final var a = ((EditText) view).getContext().obtainStyledAttributes(
			attrs,
			StyleableAttributes.attrsButton,
			defStyleAttr,
			0
		);
		boolean isEnabled;

		try {
			// Index 14 of that array decides the flag; when it is absent, emoji processing stays
			// enabled.
			if (a.hasValue(14)) {
				final boolean emojiReplaceStrategy = a.getBoolean(14, true);
				isEnabled = emojiReplaceStrategy;
			} else {
				isEnabled = true;
			}
		} finally {
			// Recycled in finally, so the TypedArray is released even if reading throws, and
			// before setEmojiEnabled runs.
			a.recycle();
		}

		setEmojiEnabled(isEnabled);
	}

	/**
	 * Enables or disables emoji processing in this EditText.
	 */
	public void setEmojiEnabled(boolean enabled) {
		final EmojiTextWatcher watcher = ((EmojiEditTextHelper) helper).internal.textWatcher;
		// Nothing happens when the flag already matches, so repeated calls with the same value
		// neither unregister nor reprocess.
		if (watcher.enabled != enabled) {
			// A registered init callback is removed from EmojiCompat before the flag changes.
			if (watcher.initCallback != null) {
				final androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
				final EmojiTextWatcher.InitCallback callback = watcher.initCallback;
				Preconditions.checkNotNull(callback, "initCallback cannot be null");
				final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
				lock.writeLock().lock();
				try {
					emojiCompat.unregisterInitCallback(callback);
				} finally {
					lock.writeLock().unlock();
				}
			}
			watcher.enabled = enabled;
			// Turning processing on runs it over the current text, using EmojiCompat's current
			// load state.
			if (enabled) {
				final int loadState = androidx.emoji2.text.EmojiCompat.get().getLoadState();
				EmojiTextWatcher.processText(watcher.editText, loadState);
			}
		}
	}

	@Nullable
	public EmojiInputConnection onCreateInputConnection(@Nullable final InputConnection inputConnection, @Nullable final EditorInfo outAttrs) {
		final EmojiEditTextHelper emojiHelper = (EmojiEditTextHelper) helper;
		InputConnection connection = inputConnection;
		// A null connection stays null, and one that is already an EmojiInputConnection is
		// returned as it is, so repeated calls do not nest wrappers.
		if (connection != null) {
			final EmojiEditTextHelper.Internal internal = emojiHelper.internal;
			if (!(connection instanceof EmojiInputConnection)) {
				connection = new EmojiInputConnection(internal.editText, connection, outAttrs);
			}
		}
		final var emojiInputConnection = (EmojiInputConnection) connection;
		return emojiInputConnection;
	}

	@Nullable
	public KeyListener wrapKeyListener(@Nullable final KeyListener keyListener) {
		KeyListener temp = keyListener;

		// Number key listeners come back unwrapped and an EmojiKeyListener is not wrapped twice;
		// any other non-null listener gets exactly one wrapper, and null stays null.
		if (!(temp instanceof NumberKeyListener)) {
			if (!(temp instanceof EmojiKeyListener)) {
				temp = temp == null ? null : new EmojiKeyListener(temp);
			}
		}

		return temp;
	}

	public EmojiEditTextDelegate(@NotNull FrameLayout frameLayout, @NotNull WebView webView) {
		this.view = frameLayout;
		this.helper = webView;
	}

	public EmojiEditTextDelegate(@NotNull EditText editText) {
		this.view = editText;
		this.helper = (new EmojiEditTextHelper(editText));
	}

	@NonNull
	@Override
	public View getRoot() {
		return (FrameLayout) view;
	}
}
