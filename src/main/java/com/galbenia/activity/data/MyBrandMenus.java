/*
 * Builds a two-level menu tree from a flat JSON array whose elements each carry an id, a parent id
 * and a name. Elements with parent id 0 become top-level items. Every other element is attached to
 * the first already-added top-level item whose id matches its parent id.
 */
package com.galbenia.activity.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBrandMenus {
	
	final String KEY_ID = "id";
	
	final String KEY_NAME = "name";
	
	final String KEY_F_PARENTID = "f_parentid";
	
    List<MyBrandMenu> items; 

    public MyBrandMenus(JSONArray jsonArr) {
    	
    	items = new ArrayList<MyBrandMenu>();
    	int count = jsonArr.length();
    	for(int index = 0;index<count;index++)
    	{
    		int id = 0;
    		int parent_id = 0;
    		String name="";
    		// A failing element is skipped on its own, and parsing continues with the next one.
    		try {
    			JSONObject obj = jsonArr.getJSONObject(index);
    			
    	    	id= obj.getInt(KEY_ID);
    			parent_id = obj.getInt(KEY_F_PARENTID);
    			name = obj.getString(KEY_NAME);
    			
    			MyBrandMenu menu = new MyBrandMenu();
    			menu.setId(id);
    			menu.setName(name);
    			// top-level menus have parent id 0; children attach to an already added parent
    			if(parent_id==0)
    			{
    				items.add(menu);
    			}
    			else
    			{
    				// Only top-level items are searched. A child is kept only if its parent
    				// appears earlier in the array and is itself top-level; otherwise the child is
    				// dropped.
    				for(int i=0;i<items.size();i++)
    				{
    					MyBrandMenu item = items.get(i);
    					if(item.getId()==parent_id)
    					{
    						item.getItems().add(menu);
    						break;
    					}
    				}
    			}
    			
			} catch (JSONException e) {
				e.printStackTrace();
			}    			
    	}
    }

    public List<MyBrandMenu> getItems() {
        return items;
    } 

	
}
