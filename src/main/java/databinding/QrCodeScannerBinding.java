/*
 * Inflates the QR scanner layout and looks up its preview, instruction text, torch button and
 * torch label when constructed. Unlike the other bindings it calls findViewById directly with no
 * check and no NonNull annotations. A field can therefore hold null when the layout lacks its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

/**
 * Views of layout qr_code_scanner (de.telnevio.apps.android.qrscanner.view.QrCodeScannerActivity):
 * the camera preview, the instruction, and the torch button with its label.
 */
public final class QrCodeScannerBinding implements RootViewProvider {
    public final FrameLayout root;
    public final PreviewView preview;
    public final TextView instructionText;
    public final View button;
    public final TextView torchText;

    /**
     * A missing id leaves that field null here and fails only when a caller first uses it.
     */
    private QrCodeScannerBinding(FrameLayout root) {
        this.root = root;
        this.preview = root.findViewById(R.id.qrScannerPreview);
        this.instructionText = root.findViewById(R.id.qrScannerInstruction);
        this.button = root.findViewById(R.id.qrScannerTorchButton);
        this.torchText = root.findViewById(R.id.qrScannerTorchText);
    }

    public static QrCodeScannerBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a FrameLayout for this cast.
        return new QrCodeScannerBinding((FrameLayout) inflater.inflate(R.layout.qr_code_scanner, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
