package listadapter

/** The load-more row's item, which CollectionPostLayout adds at the end of a CollectionView's list. */
class LoadingItem
