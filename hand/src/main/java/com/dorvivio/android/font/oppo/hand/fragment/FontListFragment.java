/*
 * Lists the bundled fonts and opens a preview for the one tapped. On creation, a background task
 * parses each XML descriptor under assets/xml into a Fonts entry while a progress dialog shows.
 * When it finishes, the list is bound to the ListView, and a click starts PreviewActivity with the
 * font's name and TTF file as extras. onPostExecute uses lv, which onCreateView sets. Destroying
 * the fragment cancels the task and closes any dialog still showing.
 */
package com.dorvivio.android.font.oppo.hand.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorvivio.android.font.oppo.hand.PreviewActivity;
import com.dorvivio.android.font.oppo.hand.R;
import com.dorvivio.android.font.oppo.hand.adapter.FontsArrayAdapter;
import com.dorvivio.android.font.oppo.hand.model.Fonts;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class FontListFragment extends Fragment {
	private ListView lv;

	/**
	 * Filled in doInBackground, then read by onPostExecute and the click handler. The adapter
	 * wraps this same list, so click positions index it directly.
	 */
	List<Fonts> fontList;
	private MyTask myTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Started before the view exists. doInBackground ignores the empty string argument.
		myTask = (MyTask) new MyTask().execute("");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_profile, container,
				false);

		lv = (ListView) rootView.findViewById(R.id.lvFonts);

		rootView.setFocusableInTouchMode(true);

		return rootView;

	}

	@Override
	public void onStart() {
		super.onStart();

		

	}

	

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A cancelled task skips onPostExecute, which normally closes the dialog, so the dialog is
		// closed here. pDialog is null once onPostExecute has run, so it is never dismissed twice.
		if (myTask != null) {
			myTask.cancel(true);
			if (myTask.pDialog != null) {
				myTask.pDialog.dismiss();
			}
		}
	}

	class MyTask extends AsyncTask<String, Void, Void> {

		ProgressDialog pDialog;
		
		

		public MyTask() {
			
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Built against the hosting activity, so getActivity must be non-null when the task
			// starts.
			pDialog = new ProgressDialog(getActivity());

			pDialog.setIndeterminateDrawable(getResources().getDrawable(
					R.drawable.progressloading));
			pDialog.setIndeterminate(true);
			pDialog.setMessage(getResources().getString(R.string.loading));
			pDialog.show();

		}

		@Override
		protected Void doInBackground(String... params) {

			// One parser gathers fonts from all the files into a single list, one entry per file.
			FontParser fp = new FontParser();

			try {
				// get a list of all the xml files in the assets/xml folder
				String[] fileNames = getActivity().getAssets().list("xml");
				for (String name : fileNames) {
					InputStream inStream = getActivity().getAssets().open(
							"xml/" + name);
					// A file that fails to parse is reported inside parse and the loop goes on. An
					// IOException from listing or opening ends the loop and keeps the fonts parsed
					// so far.
					fp.parse(inStream);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			// This is reached even after an IOException, so fontList may hold only part of the
			// fonts, or none.
			fontList = fp.getList();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Cleared here so onDestroy finds nothing left to dismiss.
			pDialog.dismiss();
			pDialog = null;

			try {
				FontsArrayAdapter adapter = new FontsArrayAdapter(
						getActivity(), R.layout.cardview_fonts, fontList);
				lv.setAdapter(adapter);

				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {
						Fonts item = fontList.get(position);
						Intent intent = new Intent(getActivity(),
								PreviewActivity.class);

						// FontPreview reads these two keys back from the activity's intent.
						intent.putExtra("fontName", item.getName());
						intent.putExtra("ttf", item.getTTF());

						getActivity().startActivity(intent);

					}

				});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Each parse call reads one font XML descriptor and appends one Fonts entry to list, so one
	 * parser can be fed many files.
	 */
	class FontParser {

		private static final String FILE_EXTENSION = ".png";
		private static final String tag = "FontsParser";

		private DocumentBuilderFactory factory;
		private DocumentBuilder builder;
		private final List<Fonts> list = new ArrayList<Fonts>();

		public FontParser() {

		}

		/**
		 * Returns the named attribute's value, or null when the map lacks it.
		 */
		private String getNodeValue(NamedNodeMap map, String key) {
			String nodeValue = null;
			Node node = map.getNamedItem(key);
			if (node != null)
				nodeValue = node.getNodeValue();
			return nodeValue;
		}

		/**
		 * Returns the text of the element's first child, or "?" when that child is not character
		 * data. For example, an empty filename element yields "?".
		 */
		public String getCharacterDataFromElement(Element e) {
			Node child = e.getFirstChild();
			String data = "?";
			if (child instanceof CharacterData) {
				CharacterData cd = (CharacterData) child;
				data = cd.getData();
			}
			return data;
		}

		public List<Fonts> getList() {
			return list;
		}

		public void parse(InputStream inStream) {
			factory = DocumentBuilderFactory.newInstance();
			try {
				builder = factory.newDocumentBuilder();

				Document doc = builder.parse(inStream, null);
				// Normalizing merges adjacent text nodes, so a filename element's first child
				// holds its whole text.
				doc.getDocumentElement().normalize();

				String displayName = "";

				NodeList fontElements = doc.getElementsByTagName("font");
				// Only the first font element is read. Its displayname attribute becomes the name,
				// and the name stays "" when the attribute is absent.
				Element fontElement = (Element) fontElements.item(0);
				if (fontElement.hasAttributes()) {
					NamedNodeMap attributes = fontElement.getAttributes();
					Node nameAttribute = attributes
							.getNamedItem("displayname");
					if (nameAttribute != null)
						displayName = nameAttribute.getTextContent();

				}
				NodeList fileElements = doc.getElementsByTagName("file");
				// only the first file entry of each font is used
				for (int i = 0; i < 1; i++) {

					String fileName = "";

					Element element = (Element) fileElements.item(i);
					NodeList filenameElements = element
							.getElementsByTagName("filename");
					// When there are several filename elements, the last one wins, since each pass
					// overwrites fileName.
					for (int j = 0; j < filenameElements.getLength(); j++) {
						Element filenameElement = (Element) filenameElements.item(j);
						fileName = getCharacterDataFromElement(filenameElement);
					}

					// The same file name fills two arguments, and with ".png" added it fills the
					// third. For example, "abc" gives "abc", "abc", "abc.png".
					Fonts font = new Fonts(displayName, fileName,
							fileName, fileName + FILE_EXTENSION);

					list.add(font);
					Log.d(tag, font.toString());

				}

			} catch (ParserConfigurationException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			}

		}

	}

}
