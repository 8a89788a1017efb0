/*
 * Applies edits to a LayoutNode tree through a cursor: a current node plus a stack of the nodes
 * above it. down and up move the cursor, and insert, remove and move act on the current node.
 * clear2 resets the cursor to the root. Only the LayoutNode constructor creates the stack these
 * operations cast to, while getRoot casts root to LinearLayout, which only the view constructor
 * supplies.
 */
package app.view.binding;

import app.support.Assertions;
import app.ui.root.RootViewProvider;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.Applier;

public final class LayoutNodeApplier implements RootViewProvider, Applier {
    @NonNull
    public final Object root;
    @NonNull
    public final Object stack;
    @NonNull
    public Object current;

    @NonNull
    @Override
    public Object getCurrent() {
        return current;
    }

    /**
     * Example: starting at root, down(a) then down(b) leaves the stack [root, a] with current b;
     * up returns to a, and a second up returns to root.
     */
    @Override
    public void down(@NonNull final Object node) {
        ((ArrayList<Object>) stack).add(this.current);
        current = node;
    }

    @Override
    public void up() {
        final var stack = ((ArrayList<Object>) this.stack);
        // A third up at that point finds the stack empty; if Assertions.fail returns, throw null
        // still raises a NullPointerException, so current is never changed.
        if (stack.isEmpty()) {
            Assertions.fail("empty stack");
            throw null;
        }
        current = stack.remove(stack.size() - 1);
    }

    @Override
    public void insertTopDown(final int index, @NonNull final Object instance) {
        // Ignored; children are inserted bottom-up.
    }

    @Override
    public void insertBottomUp(final int index, @NonNull final Object instance) {
        // Children arrive bottom-up and are handed to the current node with their index; the cast
        // throws if the instance is not a LayoutNode.
        final var instance2 = (LayoutNode) instance;
        ((LayoutNode) current).E(index, instance2);
    }

    @Override
    public void remove(final int index, final int count) {
        ((LayoutNode) current).V(index, count);
    }

    @Override
    public void move(final int from, final int to, final int count) {
        ((LayoutNode) current).O(from, to, count);
    }

    // Notifies the owning view, if the root is attached to one.
    public void onClear() {
        final AndroidComposeView owner = ((LayoutNode) root).z;
        if (owner != null) {
            owner.A();
        }
    }

    public void clear2() {
        // Drops every saved parent so a later up cannot climb back into the old path, then points
        // current at the root before the root's own call.
        final var stack = ((ArrayList<Object>) this.stack);
        stack.clear();
        current = (LayoutNode) root;
        ((LayoutNode) root).U();
    }

    @NonNull
    @Override
    public View getRoot() {
        return (LinearLayout) root;
    }

    public LayoutNodeApplier(@NotNull final LinearLayout linearLayout, @NotNull final ImageButton imageButton, @NotNull final Button button) {
        this.root = linearLayout;
        this.stack = imageButton;
        this.current = button;
    }

    public LayoutNodeApplier(@NotNull LayoutNode layoutNode) {
        this.root = layoutNode;
        this.stack = ((new ArrayList<Object>()));
        this.current = layoutNode;
    }
}
