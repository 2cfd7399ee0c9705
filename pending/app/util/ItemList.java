package app.util;

public interface ItemList
{
    ItemNode item(int index);
    
    int getLength();
}
