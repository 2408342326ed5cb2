/*
 * Routes one click listener type to many screens: kind chooses the action at click time, and
 * target is cast to the type that action needs. Kinds 0 to 3 dismiss dialogs, 7 opens
 * SNSSettingActivity, 8 to 11 call into material library objects, and the rest forward to an
 * activity's onBackPressed. A kind paired with the wrong target type fails only when clicked, with
 * ClassCastException. Any kind not listed, including negatives and values above 28, falls to the
 * default branch.
 */
package app.dialog;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import fenralix.app.SNSSettingActivity;
import fenralix.app.apparel.ApparelMakeProductActivity;
import fenralix.app.canvas.CanvasFrameMakeProductActivity;
import fenralix.app.dicabook.DicaBookDesignUpdateActivity;
import fenralix.app.longsticker.LongStickerDesignUpdateActivity;
import fenralix.app.longsticker.LongStickerMakeProductActivity;
import fenralix.app.magnet.MagnetDesignUpdateActivity;
import fenralix.app.magnet.MagnetMakeProductActivity;
import fenralix.app.newcalendar.CalendarDesignUpdateActivity;
import fenralix.app.newcalendar.CalendarMakeProductActivity;
import fenralix.app.newcalendar.CalendarMakeProductLandscapeActivity;
import fenralix.app.newcalendar.newcalendar_s8.CalendarS8_DesignUpdateActivity;
import fenralix.app.newcalendar.newcalendar_s8.CalendarS8_MakeProductActivity;
import fenralix.app.newcalendar.newcalendar_s8.CalendarS8_MakeProductLandscapeActivity;
import fenralix.app.newphotobook.PhotoBookDesignUpdateActivity;
import fenralix.app.newphotobook.PhotoBookMakeProductActivity;
import fenralix.app.olddicabook.DicaBookMakeProductActivity;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it selects the switch branch on every click.
     */
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second. Nothing checks the target's type until onClick, so the
     * caller must pair them correctly.
     */
    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((MessageDialog)target).dismiss();
                break;
            case 1:
                ((DismissibleDialog)target).dismiss();
                break;
            case 2:
                ((SizePickDialogResult)target).dismiss();
                break;
            case 3:
                ((ListChoiceDialog)target).dismiss();
                break;
            // Kinds 4 to 6 act like a back press on the target activity, running that activity's
            // own onBackPressed handling.
            case 4:
                ((MagnetDesignUpdateActivity)target).onBackPressed();
                break;
            case 5:
                ((MagnetMakeProductActivity)target).onBackPressed();
                break;
            case 6:
                ((DicaBookMakeProductActivity)target).onBackPressed();
                break;
            case 7:
                // The target here is a TextView, and its own context starts the settings activity.
                View textView = (TextView)target;
                textView.getContext().startActivity(new Intent(textView.getContext(), SNSSettingActivity.class));
                break;
            case 8:
                ((com.google.android.material.datepicker.l_2)target).p();
                throw null;
            case 9:
                com.google.android.material.textfield.d_2 clearDelegate = (com.google.android.material.textfield.d_2)target;
                // Both the field and its text are checked for null; when the field is null,
                // neither the clear nor the q() call happens.
                EditText editText = clearDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clearing the Editable in place keeps the same text object, and any
                        // TextWatcher on the field sees the change.
                        text.clear();
                    }

                    clearDelegate.q();
                }
                break;
            case 10:
                ((com.google.android.material.textfield.i)target).u();
                break;
            case 11:
                com.google.android.material.textfield.r_2 toggleDelegate = (com.google.android.material.textfield.r_2)target;
                TextView field = toggleDelegate.f;
                if (field != null) {
                    // Read before the transformation changes and restored afterwards, so the
                    // cursor stays where it was.
                    int selectionEnd = field.getSelectionEnd();
                    TextView currentField = toggleDelegate.f;
                    // Flips between masked and plain text: a PasswordTransformationMethod is
                    // removed, and anything else, including none, is replaced with the shared
                    // password instance.
                    if (currentField != null && currentField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggleDelegate.f.setTransformationMethod(null);
                    } else {
                        toggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // getSelectionEnd returns -1 when there is no selection, so restoring is
                    // skipped then.
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }

                    // Called only when the field exists, after the masking state has changed.
                    toggleDelegate.q();
                }
                break;
            // Kinds 12 to 28 differ only in the activity class the target is cast to; all of them
            // call onBackPressed.
            case 12:
                ((ApparelMakeProductActivity)target).onBackPressed();
                break;
            case 13:
                ((CanvasFrameMakeProductActivity)target).onBackPressed();
                break;
            case 14:
                ((DicaBookDesignUpdateActivity)target).onBackPressed();
                break;
            case 15:
                ((fenralix.app.dicabook.DicaBookMakeProductActivity)target).onBackPressed();
                break;
            case 16:
                ((fenralix.app.dicabook.probook.DicaBookDesignUpdateActivity)target).onBackPressed();
                break;
            case 17:
                ((fenralix.app.dicabook.probook.DicaBookMakeProductActivity)target).onBackPressed();
                break;
            case 18:
                ((fenralix.app.dicabook.simplebook.DicaBookDesignUpdateActivity)target).onBackPressed();
                break;
            case 19:
                ((fenralix.app.dicabook.simplebook.DicaBookMakeProductActivity)target).onBackPressed();
                break;
            case 20:
                ((LongStickerDesignUpdateActivity)target).onBackPressed();
                break;
            case 21:
                ((LongStickerMakeProductActivity)target).onBackPressed();
                break;
            case 22:
                ((CalendarDesignUpdateActivity)target).onBackPressed();
                break;
            case 23:
                ((CalendarMakeProductActivity)target).onBackPressed();
                break;
            case 24:
                ((CalendarMakeProductLandscapeActivity)target).onBackPressed();
                break;
            case 25:
                ((CalendarS8_DesignUpdateActivity)target).onBackPressed();
                break;
            case 26:
                ((CalendarS8_MakeProductActivity)target).onBackPressed();
                break;
            case 27:
                ((CalendarS8_MakeProductLandscapeActivity)target).onBackPressed();
                break;
            case 28:
                ((PhotoBookDesignUpdateActivity)target).onBackPressed();
                break;
            // Also the branch for any unexpected kind, so an unlisted value ends in a cast to
            // PhotoBookMakeProductActivity.
            default:
                ((PhotoBookMakeProductActivity)target).onBackPressed();
        }

    }
}
