/*
 * Clamps the number typed into the field of one of two dialog types and writes the corrected,
 * comma-grouped text back, choosing the dialog type and range by kind. Each correction calls
 * setText, which fires onTextChanged again. On that second pass the text is already in its
 * formatted form, so no further setText happens and the loop ends.
 */
package app.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

// kind 0 : QuantityDialog, 그 외 : NumberInputDialog 의 입력값을 범위에 맞게 고친다.
public final class CountTextWatcher implements TextWatcher {
	public final int kind;
	public final Dialog owner;

	public CountTextWatcher(Dialog inDialog, int inKind) {
		kind = inKind;
		owner = inDialog;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
		
		// Quantity path, range 1 to 10. An empty field or "0" is left as typed, so the user can
		// clear the field before entering a new value.
		if (kind == 0) {
			QuantityDialog qd = (QuantityDialog) owner;
			
			String countString = qd.quantityField.getText().toString();
			String commelessString = countString.replaceAll(",", "");
			
			// 아무것도 없거나 숫자 0일경우는 그대로 둔다
			if (!commelessString.equals("") && !commelessString.equals("0")) {
				
				// 숫자 만들고 10 넘을경우 10으로 지정
				try {
					qd.quantity = Integer.parseInt(commelessString);
				} catch (Exception ep) {
					// Non-digits, or a number beyond int range, end up here and become 1.
					qd.quantity = 1;
				}
				
				if (qd.quantity > 10) qd.quantity = 10;
				if (qd.quantity <= 1) qd.quantity = 1;
			 
				// 수정된 전 값과 변경해야 하는 값 다를 경우 바꾸기
				if (countString.equals(String.format("%,d", qd.quantity)) == false) {
					qd.quantityField.setText(String.format("%,d", qd.quantity));
				}
			}
			
			
		} else {
			NumberInputDialog nid = (NumberInputDialog) owner;
			
			String countString = nid.input.getText().toString();
			String commeless = countString.replaceAll(",", "");
			
			// Unlike the quantity path, clearing the field or typing "0" turns it into "1" at
			// once.
			if (commeless.equals("") || commeless.equals("0")) {
				commeless = "1";
			}
				
			try {
				nid.value = Integer.parseInt(commeless);
			} catch (Exception ep) {
				nid.value = 1;
			}
			
			// 1 ~ 9999 범위로 제한
			if (nid.value <= 1) nid.value = 1;
			if (nid.value > 9999) nid.value = 9999;
			
			
			// Locale.US keeps the comma separator that replaceAll strips above. For example,
			// "12345" becomes 9999 and is shown as "9,999".
			if (countString.equals(String.format(Locale.US, "%,d", nid.value)) == false) {
				nid.input.setText(String.format(Locale.US, "%,d", nid.value));
			}
			
		}
		
        
	}
}
