/*
 * Builds Category objects from the AppConst tables and reads one category's statuses from the
 * asset "data/<catID>.txt". The category id thus links the two methods: getAllCategory sets it
 * from ARRAY_CAT_ID, and getAllStatusByCat uses it as the file name.
 */
package welviza.studio.faceicon.helper;

import android.content.Context;
import android.util.Log;

import welviza.studio.faceicon.object.Category;
import welviza.studio.faceicon.object.Status;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TextReader {
    private Context context;

    public TextReader(Context context){
        this.context = context;
    }

    public List<Category> getAllCategory(){
        List<Category> result = new ArrayList<>();
        // The bound comes from the names table alone, so the id and total tables must be at least
        // as long.
        for (int i = 0; i < AppConst.ARRAY_CAT_NAME.length; i++) {
            Category cat = new Category();
            cat.setName(AppConst.ARRAY_CAT_NAME[i]);
            cat.setId(AppConst.ARRAY_CAT_ID[i]);
            cat.setTotal(AppConst.ARRAY_TOTAL_STATUS[i]);
            result.add(cat);
        }
        return result;
    }

    /**
     * Lines are appended with "\n" until one contains SPLIT_CHAR, which closes the status with the
     * separator removed; for example, "Hi" then "there#@#" gives "Hi\nthere\n". Text after the
     * last separator is dropped, and an IOException returns whatever was collected, which is empty
     * if the file is missing.
     */
    public List<Status> getAllStatusByCat(String catID){
        List<Status> result = new ArrayList<>();

        BufferedReader readerBuf = null;
        Status status = new Status();
        try {
            readerBuf = new BufferedReader(
                    new InputStreamReader(context.getAssets()
                            .open("data/"+catID+".txt")));
            String line = readerBuf.readLine();

            StringBuilder content = new StringBuilder();
            while (line != null){
                content.append(line).append("\n");
                // a line containing the separator closes the current status
                if(line.contains(AppConst.SPLIT_CHAR)){
                    status.setContent(content.toString().replace(AppConst.SPLIT_CHAR,""));
                    result.add(status);

                    status = new Status();
                    content = new StringBuilder();
                }
                line = readerBuf.readLine();
            }
        } catch (IOException e) {
            Log.d("Error",e.getMessage());
        }finally {
            // The reader is null when opening the asset failed, so closing happens only when it
            // was created.
            if (readerBuf != null) {
                try {
                    readerBuf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
