/*
 * Orders HallFriends by their pinyin string: equal strings compare as 0, "@" sorts before
 * everything else, "#" after everything else, and the rest use String.compareTo.
 */
package com.elvora.maiba.utils;

import com.elvora.maiba.model.HallFriends;

import java.util.Comparator;

public class PinyinComparator implements Comparator<HallFriends> {

	@Override
	public int compare(HallFriends o1, HallFriends o2) {
		if (o1 == null && o2 == null && o1.getPinyin() != null
				&& o2.getPinyin() != null) {
			return -1;
		}else if(o1.getPinyin().equals(o2.getPinyin())){
			return 0;
		}else if(o1.getPinyin().equals("@")||o2.getPinyin().equals("#")){
			return -1;
		}else if(o1.getPinyin().equals("#")||o2.getPinyin().equals("@")){
		
			return 1;
		}else{
			
		
		return o1.getPinyin().compareTo(o2.getPinyin());
			}
		
	}

}
