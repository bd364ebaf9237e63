package welviza.studio.faceicon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import welviza.studio.faceicon.helper.AppConst;
import welviza.studio.faceicon.helper.CategoryAdapter;
import welviza.studio.faceicon.helper.TextReader;
import welviza.studio.faceicon.object.Category;

import java.util.ArrayList;

/**
 * Start of the status part: the icon grid of IConFragment above the list of categories; a tapped
 * category is stored in AppConst and its statuses are opened.
 */
public class HomeActivity extends AppCompatActivity {

    private TextReader textReader = new TextReader(this);

    ArrayList<Category> dataCategory;
    ListView lstCategory;
    CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        lstCategory = (ListView) findViewById(R.id.lstCategory);

        this.dataCategory = (ArrayList<Category>) textReader.getAllCategory();
        this.adapter = new CategoryAdapter(this, dataCategory);
        this.lstCategory.setAdapter(adapter);

        lstCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category mCategory = dataCategory.get(position);
                // ListStatusActivity reads the chosen category from these two fields.
                AppConst.CURRENT_CAT_ID = mCategory.getId();
                AppConst.CURRENT_CAT_NAME = mCategory.getName();
                Intent listIntent = new Intent(getApplicationContext(), ListStatusActivity.class);
                startActivity(listIntent);
            }
        });
    }
}
