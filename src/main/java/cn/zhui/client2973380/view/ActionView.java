/*
 * Builds an action's form inside this layout from the field definitions of an ActionInfo, and
 * turns its inputs into request parameters. bind must run first: it inflates the layout, adds a
 * label and an input for each field that is not a photo or a file, and shows the layout's
 * ready-made photo and file areas for those two kinds. It then makes this view the activity's
 * result callback and the target of its state saver. The listener classes receive this view and
 * read or change its state through the static accessors at the end. getSubmitParams gathers the
 * text, select and check values, while the photo and the attachment are kept apart as URIs with
 * their field names.
 */
package cn.zhui.client2973380.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client2973380.BaseActivity;
import cn.zhui.client2973380.R;
import unnamed.ActionInfo;
import unnamed.ActionItem;
import unnamed.ActionSubmitClickListener;
import unnamed.ActionViewCallback;
import unnamed.ActivityResultCallback;
import unnamed.AttachmentHolder;
import unnamed.CameraClickListener;
import unnamed.CheckedChangeListener;
import unnamed.ClearAttachmentClickListener;
import unnamed.ClearImageClickListener;
import unnamed.FieldValue;
import unnamed.FilePickClickListener;
import unnamed.FormField;
import unnamed.FormFieldDefinition;
import unnamed.FormNumberEditorActionNoOp;
import unnamed.FormStateSaver;
import unnamed.FormTextAreaEditorActionNoOp;
import unnamed.FormTextEditorActionNoOp;
import unnamed.ItemTag;

/**
 * The form of an action: an input per field of its ActionInfo (text, number, textarea, select,
 * check; a photo from the camera, an attachment from the file list) and the send button. The
 * activity saves the text and select fields (FormStateSaver) and hands back the camera's (1) and
 * the file list's (3) results.
 */
public class ActionView extends LinearLayout implements ActivityResultCallback {
	private BaseActivity activity;
	private ActionItem item;
	/**
	 * One FormField per input that bind creates, in the order of info.fields; photo and file
	 * fields never enter it, and check fields do, with their LinearLayout of boxes as the view.
	 */
	private ArrayList formFields = new ArrayList();
	/**
	 * One FieldValue per check field, created with an empty value; getSubmitParams sends whatever
	 * value it holds at that time.
	 */
	private ArrayList checkedValues = new ArrayList();
	/**
	 * Null until the camera returns RESULT_OK, so a form without a photo has no image URI.
	 */
	private Uri imageUri;
	/**
	 * Null until the file list hands back a file with a URI.
	 */
	private Uri attachmentUri;
	/** names of the photo and the attachment fields */
	private String photoField;
	private String fileField;
	/**
	 * The pick button and the preview take turns: onActivityResult hides the button and shows the
	 * preview once a photo arrives.
	 */
	private View pickImageButton;
	private View imagePreview;
	/**
	 * Views of the chosen attachment; bind fills them and onActivityResult writes into them.
	 */
	private AttachmentHolder attachmentHolder = new AttachmentHolder();
	private ActionViewCallback callback;

	public ActionView(Context context) {
		super(context);
	}

	/**
	 * Must run once before the other methods, since every field, listener and accessor depends on
	 * the views found here.
	 */
	public void bind(BaseActivity act, ActionItem item, ActionInfo info, int mode) {
		this.activity = act;
		this.item = item;
		// Inflating into this view is what lets the findViewById calls below find the layout's
		// ids.
		LayoutInflater.from(act).inflate(R.layout.action_view, this);
		LinearLayout fields = (LinearLayout) findViewById(R.id.action_fields);
		for (int i = 0; i < info.fields.size(); i++) {
			FormFieldDefinition field = (FormFieldDefinition) info.fields.get(i);
			// A required field labelled "Name" shows as "Name *".
			String label = field.label + (field.required ? " *" : "");
			// A later photo field replaces the stored name of an earlier one, because only one
			// photo area exists.
			if (field.kind.equals("photo")) {
				photoField = field.fieldName;
				((TextView) findViewById(R.id.action_photo_label)).setText(label);
				findViewById(R.id.action_photo).setVisibility(View.VISIBLE);
				continue;
			}
			if (field.kind.equals("file")) {
				fileField = field.fieldName;
				((TextView) findViewById(R.id.action_file_label)).setText(label);
				findViewById(R.id.action_file).setVisibility(View.VISIBLE);
				continue;
			}
			TextView title = new TextView(act);
			title.setText(label);
			title.setPadding(0, 8, 0, 0);
			fields.addView(title);
			View input;
			// getSubmitParams casts the selected item to ItemTag, so the options are expected to
			// be ItemTag objects.
			if (field.kind.equals("select")) {
				Spinner spinner = new Spinner(act);
				spinner.setAdapter(new ArrayAdapter(act, android.R.layout.simple_spinner_item, field.options));
				input = spinner;
			} else if (field.kind.equals("check")) {
				LinearLayout boxes = new LinearLayout(act);
				boxes.setOrientation(VERTICAL);
				for (int j = 0; j < field.options.size(); j++) {
					CheckBox box = new CheckBox(act);
					box.setText(((ItemTag) field.options.get(j)).text);
					box.setTag(field.options.get(j));
					box.setOnCheckedChangeListener(new CheckedChangeListener(this, field));
					boxes.addView(box);
				}
				// Added in field order, so the check values come after all other parameters in the
				// request.
				checkedValues.add(new FieldValue(this, field.fieldName, ""));
				input = boxes;
			} else {
				// Any kind not handled above, including unknown ones, falls through to a
				// single-line text edit.
				EditText edit = new EditText(act);
				if (field.kind.equals("number")) {
					edit.setInputType(InputType.TYPE_CLASS_NUMBER);
					edit.setOnEditorActionListener(new FormNumberEditorActionNoOp(this));
				} else if (field.kind.equals("textarea")) {
					edit.setMinLines(3);
					edit.setGravity(Gravity.TOP);
					edit.setOnEditorActionListener(new FormTextAreaEditorActionNoOp(this));
				} else {
					edit.setSingleLine(true);
					edit.setOnEditorActionListener(new FormTextEditorActionNoOp(this));
				}
				input = edit;
			}
			fields.addView(input);
			// Pairs the view with its definition so that restoreState and getSubmitParams can find
			// the field name for each input.
			formFields.add(new FormField(input, field));
		}
		pickImageButton = findViewById(R.id.action_pick_image);
		pickImageButton.setOnClickListener(new CameraClickListener(this));
		imagePreview = findViewById(R.id.action_preview);
		findViewById(R.id.action_clear_image).setOnClickListener(new ClearImageClickListener(this));
		findViewById(R.id.action_pick_file).setOnClickListener(new FilePickClickListener(this));
		attachmentHolder.container = findViewById(R.id.action_attachment);
		attachmentHolder.image = (ImageView) findViewById(R.id.action_attachment_image);
		attachmentHolder.name = (TextView) findViewById(R.id.action_attachment_name);
		findViewById(R.id.action_clear_attachment).setOnClickListener(new ClearAttachmentClickListener(this));
		findViewById(R.id.action_submit).setOnClickListener(new ActionSubmitClickListener(this));
		// Built after all the views exist, with the same info the form was made from.
		callback = new ActionViewCallback(this, info);
		// From here on, the activity routes saved state and activity results to this view; a later
		// bind on another view replaces both hooks.
		act.stateSaver = new FormStateSaver(this);
		act.resultCallback = this;
		// An empty title leaves the host's title unchanged.
		if (info.title.length() > 0)
			act.showTitle(info.title, null);
	}

	/**
	 * Puts back the fields that FormStateSaver saved, by field name.
	 */
	public void restoreState(Bundle state) {
		// An EditText gets its saved string back and a Spinner its saved position; check fields
		// are skipped because neither type matches. A name missing from the bundle leaves that
		// input as bind made it.
		for (int i = 0; i < formFields.size(); i++) {
			FormField field = (FormField) formFields.get(i);
			if (!state.containsKey(field.definition.fieldName))
				continue;
			if (field.view instanceof EditText)
				((EditText) field.view).setText(state.getString(field.definition.fieldName));
			else if (field.view instanceof Spinner)
				((Spinner) field.view).setSelection(state.getInt(field.definition.fieldName));
		}
	}

	/**
	 * The camera wrote its photo to camera.jpg (1); the file list hands back the chosen file (3).
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed result changes nothing, so an earlier photo or attachment stays.
		if (resultCode != Activity.RESULT_OK)
			return;
		// The photo is read back from external storage under
		// Android/data/<package>/files/camera.jpg, decoded for the preview, and its file URI is
		// kept for sending.
		if (requestCode == 1) {
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
					+ "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
			imageUri = Uri.fromFile(file);
			((ImageView) findViewById(R.id.action_preview_image)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			pickImageButton.setVisibility(View.GONE);
			imagePreview.setVisibility(View.VISIBLE);
		} else if (requestCode == 3 && data != null && data.getData() != null) {
			attachmentUri = data.getData();
			// The URI's path is decoded as an image. For a file that is not a picture the result
			// is null, and activity.defaultImage shows instead.
			Bitmap bitmap = BitmapFactory.decodeFile(attachmentUri.getPath());
			attachmentHolder.image.setImageBitmap(bitmap != null ? bitmap : activity.defaultImage);
			// For a path ending in docs/report.pdf, the name shown is report.pdf.
			attachmentHolder.name.setText(attachmentUri.getLastPathSegment());
			attachmentHolder.container.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The fields as parameters: text, the chosen value of a select, the checked values of a check.
	 */
	public static String getSubmitParams(ActionView v) {
		// Each parameter begins with '&'. For example, a field "city" holding "New York" adds
		// "&city=New+York", and an empty text field still adds "&city=".
		StringBuilder params = new StringBuilder();
		for (int i = 0; i < v.formFields.size(); i++) {
			FormField field = (FormField) v.formFields.get(i);
			String value = null;
			if (field.view instanceof EditText)
				value = ((EditText) field.view).getText().toString();
			else if (field.view instanceof Spinner && ((Spinner) field.view).getSelectedItem() != null)
				value = ((ItemTag) ((Spinner) field.view).getSelectedItem()).value;
			if (value != null)
				params.append('&').append(field.definition.fieldName).append('=').append(URLEncoder.encode(value));
		}
		// Check values are sent as their FieldValue holds them, one parameter per check field,
		// even while no box is checked.
		for (int i = 0; i < v.checkedValues.size(); i++) {
			FieldValue field = (FieldValue) v.checkedValues.get(i);
			params.append('&').append(field.fieldName).append('=').append(URLEncoder.encode(field.values));
		}
		return params.toString();
	}

	/**
	 * The static accessors give the listener classes access to this view's private state.
	 */
	public static BaseActivity getActivity(ActionView v) {
		return v.activity;
	}

	public static ActionItem getItem(ActionView v) {
		return v.item;
	}

	public static ActionViewCallback getCallback(ActionView v) {
		return v.callback;
	}

	public static ArrayList getFormFields(ActionView v) {
		return v.formFields;
	}

	public static ArrayList getCheckedValues(ActionView v) {
		return v.checkedValues;
	}

	public static Uri getImageUri(ActionView v) {
		return v.imageUri;
	}

	public static void setImageUri(ActionView v, Uri uri) {
		v.imageUri = uri;
	}

	public static Uri getAttachmentUri(ActionView v) {
		return v.attachmentUri;
	}

	public static void setAttachmentUri(ActionView v, Uri uri) {
		v.attachmentUri = uri;
	}

	public static String getPhotoField(ActionView v) {
		return v.photoField;
	}

	public static String getFileField(ActionView v) {
		return v.fileField;
	}

	public static View getPickImageButton(ActionView v) {
		return v.pickImageButton;
	}

	public static View getImagePreview(ActionView v) {
		return v.imagePreview;
	}

	public static AttachmentHolder getAttachmentHolder(ActionView v) {
		return v.attachmentHolder;
	}
}
