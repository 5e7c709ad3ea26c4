<html><body><ul><#list notes as note><li>${note}</li></#list></ul></body></html>
