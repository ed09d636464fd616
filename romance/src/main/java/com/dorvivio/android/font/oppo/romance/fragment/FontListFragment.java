/*
 * Loads the font catalogue from XML descriptions bundled in assets/xml and lists it. onCreate
 * starts MyTask at once: onPreExecute shows an indeterminate progress dialog, doInBackground
 * parses every file through one FontParser whose list gains one Fonts entry per file, and
 * onPostExecute dismisses the dialog, binds the list to the ListView through FontsArrayAdapter and
 * opens PreviewActivity on a tap. fontList carries the results from the background step to the UI
 * step. onDestroy cancels a task still running and closes its dialog.
 */
package com.dorvivio.android.font.oppo.romance.fragment;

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

import com.dorvivio.android.font.oppo.romance.PreviewActivity;
import com.dorvivio.android.font.oppo.romance.R;
import com.dorvivio.android.font.oppo.romance.adapter.FontsArrayAdapter;
import com.dorvivio.android.font.oppo.romance.model.Fonts;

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
	List<Fonts> fontList;
	private MyTask myTask;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Started before the view exists; the results are bound to lv only in onPostExecute.
		myTask = (MyTask) new MyTask().execute("");
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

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
		if (myTask != null) {
			myTask.cancel(true);
			// pDialog is set to null once onPostExecute has dismissed it, so this only closes the
			// dialog of a task that had not finished.
			if (myTask.pDialog != null) {
				myTask.pDialog.dismiss();
			}
		}
	}




	class MyTask extends AsyncTask<String, Void, Void> {

		ProgressDialog pDialog;

		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(getActivity());
			pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressloading));
			pDialog.setIndeterminate(true);

			pDialog.setMessage(getResources().getString(R.string.loading));

			pDialog.show();
		}

		@Override
		protected void onPostExecute(final Void result) {
			super.onPostExecute(result);
			pDialog.dismiss();
			pDialog = null;
			try {
				final FontsArrayAdapter adapter = new FontsArrayAdapter(getActivity(), R.layout.cardview_fonts, fontList);
				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

						// Positions map straight onto fontList because the adapter was built over
						// that same list.
						final Fonts item = fontList.get(position);
						final Intent intent = new Intent(getActivity(), PreviewActivity.class);
						// These extra keys are the ones FontPreview reads back from the hosting
						// activity's intent.
						intent.putExtra("fontName", item.getName());
						intent.putExtra("ttf", item.getTTF());
						getActivity().startActivity(intent);

					}

				});
			} catch (final Exception e) {
				e.printStackTrace();

			}

		}

		@Override
		protected Void doInBackground(final String... arg0) {
			// Parse every font description file in assets/xml

			final FontParser fp = new FontParser();

			try {
				// Names are relative to the xml folder, hence the "xml/" prefix when each one is
				// opened.
				final String fileNames[] = getActivity().getAssets().list("xml");

				for (final String name : fileNames) {
					final InputStream inStream = getActivity().getAssets().open("xml/" + name);

					// parse catches its own read and parse errors, so one bad file is skipped and
					// the loop goes on; an IOException from list or open ends the loop, and the
					// entries gathered so far are still published below.
					fp.parse(inStream);

				}
			} catch (final IOException e) {
				e.printStackTrace();

			}

			// Written on the background thread and read in onPostExecute, which AsyncTask runs
			// after doInBackground returns.
			fontList = fp.getList();

			return null;
		}

	}

	class FontParser {

		private static final String FILE_EXTENSION = ".png";
		private static final String tag = "FontsParser";
		/**
		 * Shared by every parse call, so entries from all files accumulate in the order the file
		 * names were listed.
		 */
		private final List<Fonts> list;
		private DocumentBuilder builder;
		private DocumentBuilderFactory factory;

		public FontParser() {
			list = new ArrayList<Fonts>();

		}

		private String getNodeValue(final NamedNodeMap map, final String key) {
			String nodeValue = null;
			final Node node = map.getNamedItem(key);
			if (node != null) {
				nodeValue = node.getNodeValue();
			}
			return nodeValue;
		}

		/**
		 * Returns the text of the element's first child, or "?" when that child is not character
		 * data, such as for an empty filename element.
		 */
		public String getCharacterDataFromElement(final Element e) {
			final Node child = e.getFirstChild();

			if (child instanceof CharacterData) {
				final CharacterData cd = (CharacterData) child;
				return cd.getData();
			}
			return "?";
		}

		public List<Fonts> getList() {
			return list;
		}

		public void parse(final InputStream inStream) {
			// A new factory and builder are made per call; only the list carries over from one
			// file to the next.
			factory = DocumentBuilderFactory.newInstance();
			try {
				builder = factory.newDocumentBuilder();
				final Document doc = builder.parse(inStream, null);
				Node nameAttribute;
				String displayName = "";
				// Normalize the text
				doc.getDocumentElement().normalize();

				// The normalize call above merges adjacent text nodes, so the first child of a
				// filename element carries its whole text.
				final NodeList fontElements = doc.getElementsByTagName("font");

				// Only the first font element is read, and one must exist: with none, item(0) is
				// null and hasAttributes throws a NullPointerException, which none of the catches
				// below handle.
				final Element fontElement = (Element) fontElements.item(0);
				if (fontElement.hasAttributes()) {

					final NamedNodeMap attributes = fontElement.getAttributes();

					nameAttribute = attributes.getNamedItem("displayname");
					if (nameAttribute != null) {

						// displayName stays empty when the font element has no attributes or no
						// displayname attribute.
						displayName = nameAttribute.getTextContent();
					}

				}

				final NodeList fileElements = doc.getElementsByTagName("file");
				String fileName = "";
				int j = 0;
				// only the first "file" element is used
				for (int i = 0; i < 1; i++) {

					final Element element = (Element) fileElements.item(i);

					final NodeList filenameElements = element.getElementsByTagName("filename");
					// Every filename child is visited, but each overwrites fileName, so the last
					// one wins; with none, fileName stays empty.
					for (j = 0; j < filenameElements.getLength(); j++) {
						final Element filenameElement = (Element) filenameElements.item(j);

						fileName = getCharacterDataFromElement(filenameElement);

					}

					// The file name is passed as the second and third arguments and, with ".png"
					// appended, as the fourth; a filename of "Script.ttf" gives "Script.ttf.png".
					final Fonts font = new Fonts(displayName, fileName, fileName, fileName + FILE_EXTENSION);
					list.add(font);
					Log.d(tag, font.toString());

				}


			} catch (final ParserConfigurationException e) {
				e.printStackTrace();
			} catch (final IOException e) {
				e.printStackTrace();
			} catch (final SAXException e) {
				e.printStackTrace();
			}

		}

	}
}
